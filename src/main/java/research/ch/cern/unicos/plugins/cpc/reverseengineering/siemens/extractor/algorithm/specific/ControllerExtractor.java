/*
 * Extractor for controllers using the optimized algorithm; after parsing, it fills three
 * attributes with empty defaults and then trims the MVFILTTIME and PIDCYCLE fields.
 */
package research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.specific;

import java.util.LinkedHashMap;

import javax.inject.Named;

import research.ch.cern.unicos.plugins.cpc.reverseengineering.plc.common.PLCEnumTypes;
import research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.data.InstanceData;

@Named
public class ControllerExtractor extends AbstractSpecificOptimizedExtractor
{
    // Missing SCAMETHOD, RA, PMAXRAN are reported with empty values
    @Override
    protected void performAdditionalOperations(final LinkedHashMap<String, InstanceData> instancesData)
    {
        dataExtractionUtils.addEmptyValueIfNotPresent(instancesData, PLCEnumTypes.CTRLAttr.SCAMETHOD.toString());
        dataExtractionUtils.addEmptyValueIfNotPresent(instancesData, PLCEnumTypes.CTRLAttr.RA.toString());
        dataExtractionUtils.addEmptyValueIfNotPresent(instancesData, PLCEnumTypes.CTRLAttr.PMAXRAN.toString());
        // Both trims use arguments 2 and 1, the same as the WARNINGDELAY trims in the Analog,
        // AnaDO and OnOff extractors.
        dataExtractionUtils.trimGivenField(instancesData, PLCEnumTypes.CTRLAttr.MVFILTTIME.toString(), 2, 1);
        dataExtractionUtils.trimGivenField(instancesData, PLCEnumTypes.CTRLAttr.PIDCYCLE.toString(), 2, 1);
    }
}
