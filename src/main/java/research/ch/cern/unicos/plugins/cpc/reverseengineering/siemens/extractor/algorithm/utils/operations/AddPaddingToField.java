package research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.utils.operations;

import java.util.Map;

import org.apache.commons.lang.StringUtils;

import research.ch.cern.unicos.core.extended.spec.model.DeviceInstanceAttributeDTO;

/**
 *
 * Represents the add padding to field operation
 *
 */
public class AddPaddingToField implements Operation {

  private final int prePadding;
  private final int postPadding;

  /**
   * 
   * @param prePadding
   *          - nr of spaces before the attribute value
   * @param postPadding
   *          - nr of spaces after the attribute value
   */
  public AddPaddingToField(final int prePadding, final int postPadding) {
    this.prePadding = prePadding;
    this.postPadding = postPadding;
  }

  /**
   * Assumes the attribute is present. Callers check this with ContainsCondition.
   */
  @Override
  public void execute(final Map<String, DeviceInstanceAttributeDTO> dataMap, final String attributeName) {
    final DeviceInstanceAttributeDTO value = dataMap.get(attributeName);
    // "%Ns" right-aligns one space in a field of width N, giving N spaces; for example, prePadding
    // 3 gives three spaces.
    final String leftPadding = String.format("%" + this.prePadding + "s", " ");
    final String rightPadding = String.format("%" + this.postPadding + "s", " ");
    String paddedValue = leftPadding + value.getValue() + rightPadding;
    paddedValue = StringUtils.rightPad(paddedValue, postPadding);
    value.setValue(paddedValue);
  }

}
