package research.ch.cern.unicos.core.extended.spec.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the host's framework: a device instance with its attributes, kept in the order
 * they were added.
 */
public class DeviceTypeInstanceDTO {

   private String name;
   private Map<String, DeviceInstanceAttributeDTO> attributes = new LinkedHashMap<>();

   public String getName() {
      return name;
   }

   public void setName(final String name) {
      this.name = name;
   }

   public void addAttribute(final String attributeName, final String value) {
      attributes.put(attributeName, new DeviceInstanceAttributeDTO(attributeName, value));
   }

   /**
    * The live map: changes made through it change this instance.
    */
   public Map<String, DeviceInstanceAttributeDTO> getAttributes() {
      return attributes;
   }

   public void setAttributes(final Map<String, DeviceInstanceAttributeDTO> attributes) {
      this.attributes = attributes;
   }
}
