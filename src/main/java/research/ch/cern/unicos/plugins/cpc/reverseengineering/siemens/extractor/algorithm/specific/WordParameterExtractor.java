/*
 * Post-processes the default value of every word-parameter instance that has one. It drops the
 * first five characters, then rewrites the remaining hex digits as a decimal string, with zero
 * becoming an empty string.
 */
package research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.specific;

import java.util.LinkedHashMap;

import javax.inject.Named;

import research.ch.cern.unicos.plugins.cpc.reverseengineering.plc.common.PLCEnumTypes;
import research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.data.InstanceData;

/**
 * Represents the specific extraction operations for the "WPAR" instances
 * 
 *
 */
@Named
public class WordParameterExtractor extends AbstractSpecificSimpleExtractor {

  @Override
  protected void performAdditionalOperations(final LinkedHashMap<String, InstanceData> instancesData) {
    final String defaultValueLabel = PLCEnumTypes.WPARAttr.DEFAULT_VALUE.toString();
    // Trimming must run first, because the converter parses all of the remaining text as hex.
    dataExtractionUtils.trimGivenField(instancesData, defaultValueLabel, 5, 0);
    dataExtractionUtils.convertHexToDec(instancesData, defaultValueLabel);
  }

}
