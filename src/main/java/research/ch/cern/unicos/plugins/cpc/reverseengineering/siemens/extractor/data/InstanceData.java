/*
 * Collects one instance's attributes by label into a DeviceTypeInstanceDTO named with the alias
 * given at construction; getData returns that DTO's attribute map, so later addData calls show up
 * in it.
 */
package research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.data;

import java.util.Map;

import research.ch.cern.unicos.core.extended.spec.model.DeviceInstanceAttributeDTO;
import research.ch.cern.unicos.core.extended.spec.model.DeviceTypeInstanceDTO;

public class InstanceData {

  private final DeviceTypeInstanceDTO deviceTypeInstanceDTO = new DeviceTypeInstanceDTO();

  public InstanceData(String aliasName) {
    deviceTypeInstanceDTO.setName(aliasName);
  }

  public void addData(String label, String value) {
    deviceTypeInstanceDTO.addAttribute(label, value);
  }

  public Map<String, DeviceInstanceAttributeDTO> getData() {
    return deviceTypeInstanceDTO.getAttributes();
  }

}
