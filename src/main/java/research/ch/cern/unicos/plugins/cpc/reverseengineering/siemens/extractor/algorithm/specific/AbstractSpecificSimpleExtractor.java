/*
 * Base for device extractors that parse with SimpleTypeDataExtractionAlgorithm, which reads
 * TYPE_SET.instance.attribute lines; subclasses only need to supply performAdditionalOperations.
 */
package research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.specific;

import javax.inject.Inject;

import research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.DataExtractionAlgorithm;
import research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.simple.SimpleTypeDataExtractionAlgorithm;

public abstract class AbstractSpecificSimpleExtractor extends AbstractSpecificExtractor
{
    @Inject
    protected SimpleTypeDataExtractionAlgorithm simpleTypeDataExtractionAlgorithm;

    @Override
    protected DataExtractionAlgorithm getExtractionAlgorithm()
    {
        return this.simpleTypeDataExtractionAlgorithm;
    }
}
