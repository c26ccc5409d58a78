/*
 * Pairs a device type name with the extraction algorithm that reads that type's instances from a
 * source file; both values are fixed at construction and are only read back.
 */
package research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.data;

import research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.DataExtractionAlgorithm;

public class DeviceTypeInformation {

  private final DataExtractionAlgorithm algorithm;

  private final String deviceName;

  public DeviceTypeInformation(DataExtractionAlgorithm algorithm, String deviceName) {
    this.algorithm = algorithm;
    this.deviceName = deviceName;
  }

  public DataExtractionAlgorithm getAlgorithm() {
    return algorithm;
  }

  public String getDeviceName() {
    return deviceName;
  }
}
