/*
 * Rewrites an attribute's hex text in place as a decimal string.
 */
package research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.utils.operations;

import java.util.Map;

import research.ch.cern.unicos.core.extended.spec.model.DeviceInstanceAttributeDTO;

/**
 *
 * Represents the HEX to DEC on attribute value operation
 *
 */
public class ConvertHexToDec implements Operation {

  @Override
  public void execute(final Map<String, DeviceInstanceAttributeDTO> dataMap, final String attributeName) {
    final DeviceInstanceAttributeDTO value = dataMap.get(attributeName);
    final int number = Integer.parseInt(value.getValue(), 16);
    // Zero maps to an empty string: for example, "00FF" becomes "255" and "0000" becomes "".
    // Non-hex text makes parseInt throw NumberFormatException.
    final String attributeValue = (number != 0) ? String.valueOf(number) : "";
    value.setValue(attributeValue);
  }

}
