package research.ch.cern.unicos.core.extended.spec.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the host's framework: the device types of a specs file.
 */
public class DeviceTypeDataDTO {

   private final List<DeviceTypeDTO> deviceTypes = new ArrayList<>();

   public void addDeviceType(final DeviceTypeDTO deviceType) {
      deviceTypes.add(deviceType);
   }

   public List<DeviceTypeDTO> getDeviceTypes() {
      return deviceTypes;
   }
}
