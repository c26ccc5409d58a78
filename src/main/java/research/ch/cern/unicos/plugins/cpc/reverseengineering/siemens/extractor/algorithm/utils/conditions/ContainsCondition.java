/*
 * Selects instances that already hold the given attribute, so that operations which read and
 * rewrite the stored value only run where that entry exists.
 */
package research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.utils.conditions;

import java.util.Map;

import research.ch.cern.unicos.core.extended.spec.model.DeviceInstanceAttributeDTO;

/**
 *
 * Represents a contains condition
 *
 */
public class ContainsCondition implements Condition {

  @Override
  public boolean isTrue(final Map<String, DeviceInstanceAttributeDTO> dataMap, final String attributeName) {
    return dataMap.containsKey(attributeName);
  }

}
