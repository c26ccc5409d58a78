package research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.utils.conditions;

import java.util.Map;

import research.ch.cern.unicos.core.extended.spec.model.DeviceInstanceAttributeDTO;

/**
 * Interface for evaluating a certain condition
 * 
 *
 */
public interface Condition {

  /**
   * Returns true or false based on evaluation of a certain condition
   * 
   * @param dataMap
   *          - a reference to the {@link Map} representing the instance data
   * @param attributeName
   *          - the name of the attribute on which the condition is build
   * @return true or false based on evaluation
   */
  boolean isTrue(Map<String, DeviceInstanceAttributeDTO> dataMap, String attributeName);
}
