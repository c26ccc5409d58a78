/*
 * Extractor for analog alarms built on the simple line-based algorithm; after parsing,
 * addValueIfNotPresent gives S_ALARMDELAY a comment-style placeholder text for instances that lack
 * it.
 */
package research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.specific;

import java.util.LinkedHashMap;

import javax.inject.Named;

import research.ch.cern.unicos.plugins.cpc.reverseengineering.plc.common.PLCEnumTypes;
import research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.data.InstanceData;

@Named
public class AnalogAlarmExtractor extends AbstractSpecificSimpleExtractor
{
    @Override
    protected void performAdditionalOperations(final LinkedHashMap<String, InstanceData> instancesData)
    {
        dataExtractionUtils.addValueIfNotPresent(instancesData,
                                                 PLCEnumTypes.AAAttr.S_ALARMDELAY.toString(),
                                                 "(*The Alarm Delay is defined in the logic*)");
    }
}
