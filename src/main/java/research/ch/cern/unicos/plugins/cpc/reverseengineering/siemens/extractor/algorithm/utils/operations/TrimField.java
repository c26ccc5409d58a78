package research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.utils.operations;

import java.util.Map;

import research.ch.cern.unicos.core.extended.spec.model.DeviceInstanceAttributeDTO;

/**
 *
 * Represents the trim field operation
 *
 */
public class TrimField implements Operation {

  private final int preCut;
  private final int postCut;

  /**
   * 
   * @param preCut
   *          - nr of characters un-used at the beginning of the value
   * @param postCut
   *          - nr of characters un-used at the end of the value
   */
  public TrimField(final int preCut, final int postCut) {
    this.preCut = preCut;
    this.postCut = postCut;
  }

  /**
   * Cuts a fixed number of characters from each end; for example, "abcdefgh" with preCut 5 and
   * postCut 0 gives "fgh".
   */
  @Override
  public void execute(final Map<String, DeviceInstanceAttributeDTO> dataMap, final String attributeName) {
    final DeviceInstanceAttributeDTO value = dataMap.get(attributeName);
    // preCut larger than the value's length throws StringIndexOutOfBoundsException.
    String cutValue = value.getValue().substring(this.preCut);
    // The end cut is measured on the string left after the front cut, so preCut + postCut must not
    // exceed the original length.
    cutValue = cutValue.substring(0, cutValue.length() - this.postCut);
    value.setValue(cutValue);
  }

}
