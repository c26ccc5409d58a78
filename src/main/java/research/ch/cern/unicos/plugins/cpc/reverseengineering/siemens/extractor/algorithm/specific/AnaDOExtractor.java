/*
 * Extractor for AnaDO devices: it parses with the optimized algorithm and then passes the
 * WARNINGDELAY attribute of every parsed instance through trimGivenField with arguments 2 and 1.
 */
package research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.specific;

import java.util.LinkedHashMap;

import javax.inject.Named;

import research.ch.cern.unicos.plugins.cpc.reverseengineering.plc.common.PLCEnumTypes;
import research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.data.InstanceData;

@Named
public class AnaDOExtractor extends AbstractSpecificOptimizedExtractor
{
    @Override
    protected void performAdditionalOperations(final LinkedHashMap<String, InstanceData> instancesData)
    {
        dataExtractionUtils.trimGivenField(instancesData, PLCEnumTypes.AnaDOAttr.WARNINGDELAY.toString(), 2, 1);
    }
}
