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
    // N spaces each side; for example, prePadding 3 gives three spaces and 0 gives none.
    final String leftPadding = StringUtils.repeat(" ", this.prePadding);
    final String rightPadding = StringUtils.repeat(" ", this.postPadding);
    String paddedValue = leftPadding + value.getValue() + rightPadding;
    value.setValue(paddedValue);
  }

}
