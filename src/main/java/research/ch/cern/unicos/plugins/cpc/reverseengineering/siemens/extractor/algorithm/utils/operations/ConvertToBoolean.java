/*
 * Rewrites an attribute's decimal text in place as TRUE or FALSE.
 */
package research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.utils.operations;

import java.util.Map;

import research.ch.cern.unicos.core.extended.spec.model.DeviceInstanceAttributeDTO;

/**
 *
 * Represents the convert integer to boolean on attribute value operation
 *
 */
public class ConvertToBoolean implements Operation {

  @Override
  public void execute(final Map<String, DeviceInstanceAttributeDTO> dataMap, final String attributeName) {
    final DeviceInstanceAttributeDTO value = dataMap.get(attributeName);
    final int number = Integer.parseInt(value.getValue());
    // Only exactly 1 maps to TRUE, so 0, 2 and -1 all give FALSE. Non-numeric text makes parseInt
    // throw instead.
    final String result = (number == 1) ? "TRUE" : "FALSE";
    value.setValue(result);
  }

}
