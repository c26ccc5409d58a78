/*
 * Extractor for digital parameters using the simple algorithm; DEFAULT_VALUE is trimmed with
 * arguments 5 and 0 and then converted by convertToBoolean.
 */
package research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.specific;

import java.util.LinkedHashMap;

import javax.inject.Named;

import research.ch.cern.unicos.plugins.cpc.reverseengineering.plc.common.PLCEnumTypes;
import research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.data.InstanceData;

@Named
public class DigitalParameterExtractor extends AbstractSpecificSimpleExtractor
{
    @Override
    protected void performAdditionalOperations(final LinkedHashMap<String, InstanceData> instancesData)
    {
        dataExtractionUtils.trimGivenField(instancesData, PLCEnumTypes.DPARAttr.DEFAULT_VALUE.toString(), 5, 0);
        // This runs after the trim, so the conversion sees the shortened value.
        dataExtractionUtils.convertToBoolean(instancesData, PLCEnumTypes.DPARAttr.DEFAULT_VALUE.toString());
    }
}
