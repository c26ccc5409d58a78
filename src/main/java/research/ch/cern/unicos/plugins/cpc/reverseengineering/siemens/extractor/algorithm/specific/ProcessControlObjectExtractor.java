package research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.specific;

import java.util.LinkedHashMap;

import javax.inject.Named;

import research.ch.cern.unicos.plugins.cpc.reverseengineering.plc.common.PLCEnumTypes;
import research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.data.InstanceData;

/**
 * Represents the specific extraction operations for the "PCO" instances
 * 
 *
 */
@Named
public class ProcessControlObjectExtractor extends AbstractSpecificOptimizedExtractor {

  /**
   * Runs after the base extraction; rewrites the eight allowance fields of every instance in
   * place.
   */
  @Override
  protected void performAdditionalOperations(final LinkedHashMap<String, InstanceData> instancesData) {
    // Covers ALLOWANCE1 to ALLOWANCE8; valueOf throws IllegalArgumentException if a numbered
    // constant does not exist in PCOAttr.
    for (int i = 1; i <= 8; i++) {
      // The enum's string form is used as the key into each instance's attribute map.
      final String allowanceValueLabel = PLCEnumTypes.PCOAttr.valueOf("ALLOWANCE" + i).toString();

      // Trim the first 5 characters of the value
      dataExtractionUtils.trimGivenField(instancesData, allowanceValueLabel, 5, 0);

      // Convert from HEX to binary and return 8 bits
      dataExtractionUtils.convertHexValueToBinaryString(instancesData, allowanceValueLabel, 8);
    }
  }

}
