package research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.utils;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Named;

import research.ch.cern.unicos.core.extended.spec.model.DeviceInstanceAttributeDTO;
import research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.utils.conditions.Condition;
import research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.utils.conditions.ContainsCondition;
import research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.utils.conditions.NotContainsCondition;
import research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.utils.operations.AddNewAttributeValue;
import research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.utils.operations.AddPaddingToField;
import research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.utils.operations.ConvertHexToDec;
import research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.utils.operations.ConvertHexValueToBinaryString;
import research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.utils.operations.ConvertToBoolean;
import research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.utils.operations.Operation;
import research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.utils.operations.TrimField;
import research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.data.InstanceData;

/**
 * 
 * Data extraction utilities grouped in functions
 * 
 *
 */
@Named
public class DataExtractionUtils {

  /**
   * Execute a given operation only if a certain condition is met
   * 
   * @param instancesData
   *          - a reference to the {@link LinkedHashMap} representing the instances load from the DAT file
   * @param attributeLabel
   *          - the label of the attribute on which the operation will be performed
   * @param condition
   *          - the condition that must be met in order to execute the operation
   * @param operation
   *          - the operation that is going to be executed if the condition is met
   */
  public void executeOnDataset(final LinkedHashMap<String, InstanceData> instancesData,
                               final String attributeLabel,
                               final Condition condition,
                               final Operation operation) {
    // Visits instances in the map's insertion order and edits their attribute DTOs in place. If an
    // operation throws, the loop stops and earlier instances stay modified.
    for (final InstanceData instanceData : instancesData.values()) {
      final Map<String, DeviceInstanceAttributeDTO> dataMap = instanceData.getData();
      // The condition gets the same label as the operation, so a check and its action always
      // target the same attribute.
      if (condition.isTrue(dataMap, attributeLabel)) {
        operation.execute(dataMap, attributeLabel);
      }
    }
  }

  /**
   * Adds a new(empty) attribute type if not present
   * 
   * @param instancesData
   *          - a reference to the {@link LinkedHashMap} representing the instances load from the DAT file
   * @param attributeLabel
   *          - the label of the attribute that should be added
   */
  public void addEmptyValueIfNotPresent(final LinkedHashMap<String, InstanceData> instancesData,
                                        final String attributeLabel) {
    // Each missing attribute gets an empty string value; instances that already have the attribute
    // keep their current value.
    addValueIfNotPresent(instancesData, attributeLabel, "");
  }

  /**
   * Adds a new attribute type and value if not present
   * 
   * @param instancesData
   *          - a reference to the {@link LinkedHashMap} representing the instances load from the DAT file
   * @param attributeLabel
   *          - the label of the attribute that should be added
   * @param attributeValue
   *          - the value of the attribute
   */
  public void addValueIfNotPresent(final LinkedHashMap<String, InstanceData> instancesData,
                                   final String attributeLabel,
                                   final String attributeValue) {
    // NotContainsCondition limits the put to instances without the key. Because
    // AddNewAttributeValue replaces any existing mapping, this guard is what keeps existing values
    // intact.
    executeOnDataset(instancesData, attributeLabel, new NotContainsCondition(), new AddNewAttributeValue(attributeValue));
  }

  /**
   * Adds padding to the field so it would be displayed with spaces in the dat.file
   * 
   * @param instancesData
   *          - a reference to the {@link LinkedHashMap} representing the instances load from the DAT file
   * @param attributeLabel
   *          - the label of the attribute that should be added
   * @param prePadding
   *          - nr of spaces before the attribute value
   * @param postPadding
   *          - nr of spaces after the attribute value
   */
  public void addPaddingToField(final LinkedHashMap<String, InstanceData> instancesData,
                                final String attributeLabel,
                                final int prePadding,
                                final int postPadding) {
    // Only instances that already hold the attribute are padded; the others are skipped.
    executeOnDataset(instancesData, attributeLabel, new ContainsCondition(), new AddPaddingToField(prePadding, postPadding));
  }

  /**
   * Trims(removes) a certain amount from the beginning and end of the specified attribute value
   * 
   * @param instancesData
   *          - a reference to the {@link LinkedHashMap} representing the instances load from the DAT file
   * @param attributeLabel
   *          - the label of the attribute that should be trimmed
   * @param preCut
   *          - nr of characters un-used at the beginning of the value
   * @param postCut
   *          - nr of characters un-used at the end of the value
   */
  public void trimGivenField(final LinkedHashMap<String, InstanceData> instancesData,
                             final String attributeLabel,
                             final int preCut,
                             final int postCut) {
    // Only instances holding the attribute are trimmed. A value shorter than preCut + postCut
    // throws StringIndexOutOfBoundsException.
    executeOnDataset(instancesData, attributeLabel, new ContainsCondition(), new TrimField(preCut, postCut));
  }

  /**
   * Converts a given value from hex to binary string
   * 
   * @param instancesData
   *          - a reference to the {@link LinkedHashMap} representing the instances load from the DAT file
   * @param attributeLabel
   *          - the label of the attribute that should be converted
   * @param length
   *          - the desired length of the string
   */
  public void convertHexValueToBinaryString(final LinkedHashMap<String, InstanceData> instancesData,
                                            final String attributeLabel,
                                            final int length) {

    // A zero value becomes an empty string. Otherwise the bits are left-padded with zeros to at
    // least length characters and are never truncated.
    executeOnDataset(instancesData, attributeLabel, new ContainsCondition(), new ConvertHexValueToBinaryString(length));
  }

  /**
   * Converts an integer to boolean
   * 
   * @param instancesData
   *          - a reference to the {@link LinkedHashMap} representing the instances load from the DAT file
   * @param attributeLabel
   *          - the label of the attribute that should be converted
   */
  public void convertToBoolean(final LinkedHashMap<String, InstanceData> instancesData, final String attributeLabel) {
    // Only a value that parses to 1 becomes "TRUE"; every other integer becomes "FALSE".
    executeOnDataset(instancesData, attributeLabel, new ContainsCondition(), new ConvertToBoolean());
  }

  /**
   * Converts a hexa value to decimal and returns an empty string for zero
   * 
   * @param instancesData
   *          - a reference to the {@link LinkedHashMap} representing the instances load from the DAT file
   * @param attributeLabel
   *          - the label of the attribute that should be converted
   */
  public void convertHexToDec(final LinkedHashMap<String, InstanceData> instancesData, final String attributeLabel) {
    // Non-hex text, or a value above 7FFFFFFF, throws NumberFormatException and stops the pass
    // over the remaining instances.
    executeOnDataset(instancesData, attributeLabel, new ContainsCondition(), new ConvertHexToDec());
  }
}
