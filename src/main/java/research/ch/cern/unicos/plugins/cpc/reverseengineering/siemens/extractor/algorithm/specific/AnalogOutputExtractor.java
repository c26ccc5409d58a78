/*
 * Extractor for analog outputs that uses the simple algorithm. PMAXRAN, PMINRAN and ENCODINGTYPE
 * are passed to addEmptyValueIfNotPresent in turn, so instances whose lines never set them still
 * carry these attributes with empty values.
 */
package research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.specific;

import java.util.LinkedHashMap;

import javax.inject.Named;

import research.ch.cern.unicos.plugins.cpc.reverseengineering.plc.common.PLCEnumTypes;
import research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.data.InstanceData;

@Named
public class AnalogOutputExtractor extends AbstractSpecificSimpleExtractor
{
    @Override
    protected void performAdditionalOperations(final LinkedHashMap<String, InstanceData> instancesData)
    {
        dataExtractionUtils.addEmptyValueIfNotPresent(instancesData, PLCEnumTypes.AOAttr.PMAXRAN.toString());
        dataExtractionUtils.addEmptyValueIfNotPresent(instancesData, PLCEnumTypes.AOAttr.PMINRAN.toString());
        dataExtractionUtils.addEmptyValueIfNotPresent(instancesData, PLCEnumTypes.AOAttr.ENCODINGTYPE.toString());
    }
}
