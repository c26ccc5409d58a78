/*
 * Selects instances that lack the given attribute, so that AddNewAttributeValue can add a default
 * without overwriting any value already present.
 */
package research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.utils.conditions;

import java.util.Map;

import research.ch.cern.unicos.core.extended.spec.model.DeviceInstanceAttributeDTO;

/**
 *
 * Represents a negated contains condition
 *
 */
public class NotContainsCondition implements Condition {

  @Override
  public boolean isTrue(final Map<String, DeviceInstanceAttributeDTO> dataMap, final String attributeName) {
    return !dataMap.containsKey(attributeName);
  }

}
