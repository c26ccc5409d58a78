package research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.utils.operations;

import java.util.Map;

import research.ch.cern.unicos.core.extended.spec.model.DeviceInstanceAttributeDTO;

/**
 * Interface for performing actions on a specified dataset
 * 
 *
 */
public interface Operation {

  /**
   * Performs the desired action on the given attribute name
   * 
   * @param dataMap
   *          - a reference to the {@link Map} representing the instance data
   * @param attributeName
   *          - the name of the attribute on which the method performs the desired action
   */
  void execute(Map<String, DeviceInstanceAttributeDTO> dataMap, String attributeName);

}
