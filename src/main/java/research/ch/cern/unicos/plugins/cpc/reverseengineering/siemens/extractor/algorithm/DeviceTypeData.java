/*
 * Collects the instance data of one parsed archive in a name-keyed map that keeps the order in
 * which names were first requested.
 */
package research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm;

import java.util.LinkedHashMap;

import research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.data.InstanceData;

/**
 * Stores the information of the instances parsed in the current devicetype
 * archive
 */
public class DeviceTypeData {
   private final LinkedHashMap<String, InstanceData> instancesInFile = new LinkedHashMap<>();

   /**
    * Get-or-create: an unknown name gets a new empty InstanceData stored under it, so repeated
    * calls with the same name return the same object.
    */
   public InstanceData getInstanceData(final String instanceName) {
      if (!this.instancesInFile.containsKey(instanceName)) {
         this.instancesInFile.put(instanceName, new InstanceData(instanceName));
      }
      return this.instancesInFile.get(instanceName);
   }

   public LinkedHashMap<String, InstanceData> getStoredData() {
      // Returns the map itself, so changes made by the caller show up here.
      return this.instancesInFile;
   }
}
