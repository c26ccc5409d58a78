/*
 * Wraps a base parsing algorithm that each subclass chooses and adds device-specific
 * post-processing. getInstancesInformation runs the base algorithm, passes the resulting map to
 * performAdditionalOperations for in-place changes, and then returns that same map. The injected
 * utilities and name mapper are protected so that subclasses can use them in their
 * post-processing.
 */
package research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.specific;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;

import javax.inject.Inject;

import research.ch.cern.unicos.plugins.cpc.reverseengineering.plc.common.EnumNamesMapper;
import research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.DataExtractionAlgorithm;
import research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.utils.DataExtractionUtils;
import research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.data.InstanceData;

public abstract class AbstractSpecificExtractor implements DataExtractionAlgorithm
{
    @Inject
    protected DataExtractionUtils dataExtractionUtils;

    @Inject
    protected EnumNamesMapper enumNamesMapper;

    protected abstract DataExtractionAlgorithm getExtractionAlgorithm();

    @Override
    public LinkedHashMap<String, InstanceData> getInstancesInformation(final File inputFile) throws IOException
    {
        final LinkedHashMap<String, InstanceData> instancesData = getExtractionAlgorithm().getInstancesInformation(inputFile);
        // This must run after parsing; its changes reach the caller because the same map object is
        // returned.
        performAdditionalOperations(instancesData);
        return instancesData;
    }

    protected abstract void performAdditionalOperations(LinkedHashMap<String, InstanceData> instancesData);
}
