/*
 * Writes nothing until saveInstances is called, which creates or truncates the file at specsPath,
 * prints attributes in the order of the map's values, and reports any IOException as a
 * CouldNotSaveSpecsException that carries only its message.
 */
package research.ch.cern.unicos.utilities;

import java.io.IOException;
import java.io.PrintWriter;

import research.ch.cern.unicos.core.extended.spec.model.DeviceInstanceAttributeDTO;
import research.ch.cern.unicos.core.extended.spec.model.DeviceTypeDTO;
import research.ch.cern.unicos.core.extended.spec.model.DeviceTypeDataDTO;
import research.ch.cern.unicos.core.extended.spec.model.DeviceTypeInstanceDTO;
import research.ch.cern.unicos.utilities.specs.CouldNotSaveSpecsException;

/**
 * Stand-in for the host's framework: writes the specs as text, each device type on a line of its
 * own, its instances indented below it and their attributes below them as "name = value".
 */
public class InstancesFacade implements IInstancesFacade {

   private final DeviceTypeDataDTO data;
   private final String specsPath;

   public InstancesFacade(final DeviceTypeDataDTO data, final String specsPath) {
      this.data = data;
      this.specsPath = specsPath;
   }

   @Override
   public void saveInstances() throws CouldNotSaveSpecsException {
      try (PrintWriter out = new PrintWriter(specsPath, "UTF-8")) {
         for (final DeviceTypeDTO deviceType : data.getDeviceTypes()) {
            out.println(deviceType.getName());
            for (final DeviceTypeInstanceDTO instance : deviceType.getInstances()) {
               out.println("  " + instance.getName());
               for (final DeviceInstanceAttributeDTO attribute : instance.getAttributes().values()) {
                  out.println("    " + attribute.getName() + " = " + attribute.getValue());
               }
            }
         }
      } catch (final IOException e) {
         throw new CouldNotSaveSpecsException("Cannot write the specs file " + specsPath + ": " + e.getMessage());
      }
   }

   @Override
   public String getSpecsPath() {
      return specsPath;
   }
}
