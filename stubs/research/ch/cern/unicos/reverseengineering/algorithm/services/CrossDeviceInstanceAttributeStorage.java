package research.ch.cern.unicos.reverseengineering.algorithm.services;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Named;

import research.ch.cern.unicos.core.extended.spec.model.DeviceTypeInstanceDTO;

/**
 * Stand-in for the host's framework: sets attributes found elsewhere on the registered instances.
 */
@Named
public class CrossDeviceInstanceAttributeStorage {

   private final Map<String, DeviceTypeInstanceDTO> instances = new HashMap<>();

   public void clear() {
      instances.clear();
   }

   public void collectData(final DeviceTypeInstanceDTO instance) {
      instances.put(instance.getName(), instance);
   }

   /**
    * A name that no registered instance has is left out.
    */
   public void storeSimpleData(final String instanceName, final String attributeName, final String value) {
      final DeviceTypeInstanceDTO instance = instances.get(instanceName);
      if (instance != null) {
         instance.addAttribute(attributeName, value);
      }
   }
}
