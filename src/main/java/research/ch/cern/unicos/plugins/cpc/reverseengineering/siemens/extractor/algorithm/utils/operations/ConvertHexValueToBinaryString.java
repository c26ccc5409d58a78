/*
 * Rewrites an attribute's hex text in place as a binary string, left-padded with zeros to a
 * minimum width.
 */
package research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.utils.operations;

import java.util.Map;

import research.ch.cern.unicos.core.extended.spec.model.DeviceInstanceAttributeDTO;

/**
 *
 * Represents the hex value to binary string on attribute value operation
 *
 */
public class ConvertHexValueToBinaryString implements Operation {

  private final int length;

  public ConvertHexValueToBinaryString(final int length) {
    this.length = length;
  }

  @Override
  public void execute(final Map<String, DeviceInstanceAttributeDTO> dataMap, final String attributeName) {
    final DeviceInstanceAttributeDTO value = dataMap.get(attributeName);
    final int number = Integer.parseInt(value.getValue(), 16);
    String result = "";

    if (number != 0) {
      // The width is a minimum and the result is never truncated. With length 8, "0A" gives
      // "1010", padded to "00001010", while "1FF" keeps all nine digits, "111111111". Zero gives
      // an empty string.
      result = String.format("%" + this.length + "s", Integer.toBinaryString(number)).replace(' ', '0');
    }

    value.setValue(result);
  }

}
