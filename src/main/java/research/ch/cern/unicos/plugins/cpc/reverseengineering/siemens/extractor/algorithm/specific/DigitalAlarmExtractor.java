/*
 * Extractor for digital alarms using the simple algorithm; S_ALARMDELAY is first padded with
 * arguments 2 and 1 and then given a placeholder text wherever it is missing.
 */
package research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.specific;

import java.util.LinkedHashMap;

import javax.inject.Named;

import research.ch.cern.unicos.plugins.cpc.reverseengineering.plc.common.PLCEnumTypes;
import research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.data.InstanceData;

@Named
public class DigitalAlarmExtractor extends AbstractSpecificSimpleExtractor
{

    @Override
    protected void performAdditionalOperations(final LinkedHashMap<String, InstanceData> instancesData)
    {
        // Padding runs before the default is inserted, so only parsed delays are padded.
        dataExtractionUtils.addPaddingToField(instancesData,
                                              PLCEnumTypes.DAAttr.S_ALARMDELAY.toString(),
                                              2,
                                              1);

        // Swapping these two calls would also pass the placeholder text through addPaddingToField.
        dataExtractionUtils.addValueIfNotPresent(instancesData,
                                                 PLCEnumTypes.DAAttr.S_ALARMDELAY.toString(),
                                                 "(*The Alarm Delay is defined in the logic*)");
    }
}
