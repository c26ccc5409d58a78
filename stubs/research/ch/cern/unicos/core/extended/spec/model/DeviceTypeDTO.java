package research.ch.cern.unicos.core.extended.spec.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the host's framework: a device type with its instances.
 */
public class DeviceTypeDTO {

   private final String name;
   private final List<DeviceTypeInstanceDTO> instances = new ArrayList<>();

   public DeviceTypeDTO(final String name) {
      this.name = name;
   }

   public String getName() {
      return name;
   }

   public void addInstance(final DeviceTypeInstanceDTO instance) {
      instances.add(instance);
   }

   public List<DeviceTypeInstanceDTO> getInstances() {
      return instances;
   }
}
