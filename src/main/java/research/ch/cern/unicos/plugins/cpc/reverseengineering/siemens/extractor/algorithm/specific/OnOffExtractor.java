/*
 * Extractor for OnOff devices using the optimized algorithm; after parsing, WARNINGDELAY and
 * PULSELENGTH are each trimmed with arguments 2 and 1.
 */
package research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.specific;

import java.util.LinkedHashMap;

import javax.inject.Named;

import research.ch.cern.unicos.plugins.cpc.reverseengineering.plc.common.PLCEnumTypes;
import research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.data.InstanceData;

@Named
public class OnOffExtractor extends AbstractSpecificOptimizedExtractor
{
    @Override
    protected void performAdditionalOperations(final LinkedHashMap<String, InstanceData> instancesData)
    {
        dataExtractionUtils.trimGivenField(instancesData, PLCEnumTypes.OnOffAttr.WARNINGDELAY.toString(), 2, 1);
        dataExtractionUtils.trimGivenField(instancesData, PLCEnumTypes.OnOffAttr.PULSELENGTH.toString(), 2, 1);
    }
}
