/*
 * Base for device extractors that parse with OptimizedTypeDataExtractionAlgorithm, the algorithm
 * driven by DataExtractor blocks and lines; subclasses only need to supply
 * performAdditionalOperations.
 */
package research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.specific;

import javax.inject.Inject;

import research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.DataExtractionAlgorithm;
import research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.optimized.OptimizedTypeDataExtractionAlgorithm;

public abstract class AbstractSpecificOptimizedExtractor extends AbstractSpecificExtractor
{
    @Inject
    protected OptimizedTypeDataExtractionAlgorithm optimizedTypeDataExtractionAlgorithm;

    @Override
    protected DataExtractionAlgorithm getExtractionAlgorithm()
    {
        return this.optimizedTypeDataExtractionAlgorithm;
    }
}
