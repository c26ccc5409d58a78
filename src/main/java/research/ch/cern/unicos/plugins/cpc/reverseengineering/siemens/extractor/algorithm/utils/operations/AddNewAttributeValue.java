/*
 * Inserts a new attribute whose key and name are both the attribute name, carrying a fixed value
 * chosen at construction.
 */
package research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.utils.operations;

import java.util.Map;

import research.ch.cern.unicos.core.extended.spec.model.DeviceInstanceAttributeDTO;

/**
 *
 * Represents a new attribute operation
 *
 */
public class AddNewAttributeValue implements Operation {

  private final String value;

  /**
   * 
   * @param value
   *          - the value of the new attribute
   */
  public AddNewAttributeValue(final String value) {
    this.value = value;
  }

  @Override
  public void execute(final Map<String, DeviceInstanceAttributeDTO> dataMap, final String attributeName) {
    // put replaces any existing entry, which is why callers pair this with NotContainsCondition to
    // keep values that are already present.
    dataMap.put(attributeName, new DeviceInstanceAttributeDTO(attributeName, this.value));
  }

}
