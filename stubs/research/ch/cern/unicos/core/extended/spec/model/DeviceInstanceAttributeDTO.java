package research.ch.cern.unicos.core.extended.spec.model;

/**
 * Stand-in for the host's framework: one attribute of a device instance.
 */
public class DeviceInstanceAttributeDTO {

   private final String name;
   private String value;

   public DeviceInstanceAttributeDTO(final String name, final String value) {
      this.name = name;
      this.value = value;
   }

   public String getName() {
      return name;
   }

   public String getValue() {
      return value;
   }

   public void setValue(final String value) {
      this.value = value;
   }
}
