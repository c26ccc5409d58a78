package research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.specific;

import java.util.LinkedHashMap;

import javax.inject.Named;

import research.ch.cern.unicos.plugins.cpc.reverseengineering.plc.common.PLCEnumTypes;
import research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.data.InstanceData;

@Named
public class AnalogExtractor extends AbstractSpecificOptimizedExtractor
{
    @Override
    protected void performAdditionalOperations(final LinkedHashMap<String, InstanceData> instancesData)
    {
        dataExtractionUtils.trimGivenField(instancesData, PLCEnumTypes.AnalogAttr.WARNINGDELAY.toString(), 2, 1);
    }
}
