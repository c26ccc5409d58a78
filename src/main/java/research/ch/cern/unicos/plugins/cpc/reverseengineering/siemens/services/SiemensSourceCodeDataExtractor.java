/*
 * Rebuilds device type data from a directory of Siemens sources in two passes over shared storage.
 * The storage is cleared first. Each instance file found by InputFilesProvider is then mapped to a
 * device type and an algorithm, parsed into instances, and each instance is recorded in the
 * storage. Afterwards the logic extractor scans the remaining files and adds attributes to the
 * same storage. The returned DeviceTypeDataDTO holds only the instance pass.
 */
package research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.services;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import javax.inject.Inject;
import javax.inject.Named;

import research.ch.cern.unicos.core.extended.spec.model.DeviceTypeDTO;
import research.ch.cern.unicos.core.extended.spec.model.DeviceTypeDataDTO;
import research.ch.cern.unicos.core.extended.spec.model.DeviceTypeInstanceDTO;
import research.ch.cern.unicos.core.extended.utils.IAppEventHandler;
import research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.DataExtractionAlgorithm;
import research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.data.DeviceTypeInformation;
import research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.data.InstanceData;
import research.ch.cern.unicos.plugins.interfaces.AGenerationPlugin;
import research.ch.cern.unicos.plugins.interfaces.GenerationException;
import research.ch.cern.unicos.reverseengineering.algorithm.services.CrossDeviceInstanceAttributeStorage;
import research.ch.cern.unicos.reverseengineering.algorithm.services.source.SourceCodeExtractor;
import research.ch.cern.unicos.userreport.UserReportGenerator;

@Named
public class SiemensSourceCodeDataExtractor implements SourceCodeExtractor {

  @Inject
  private IAppEventHandler eventHandler;

  @Inject
  private InputFilesMapper inputFilesMapper;

  @Inject
  private LogicGeneratorDataExtractor logicGeneratorDataExtractor;

  @Inject
  private CrossDeviceInstanceAttributeStorage crossDeviceInstanceAttributeStorage;

  @Inject
  private InputFilesProvider inputFilesProvider;

  @Override
  public DeviceTypeDataDTO getDataFromSourceFiles(String sourceCodeDirectory,
                                                  String applicationName, String projectPath, AGenerationPlugin plugin)
      throws GenerationException, IOException {
    // Clearing first drops attributes left by an earlier run, which would otherwise mix with this
    // directory's data; it has to come before both passes because each writes to the storage.
    crossDeviceInstanceAttributeStorage.clear();
    DeviceTypeDataDTO reversedData = reverseInstanceGenerator(sourceCodeDirectory);
    // Passing the mapper's key set makes the logic pass skip files that have a table entry.
    // Instance files matched only through the fallback are not in that set, so they also go
    // through the logic parsers.
    logicGeneratorDataExtractor.fillLogicDataForRegisteredObjects(sourceCodeDirectory, inputFilesMapper.getFilesMapping()
        .keySet());
    return reversedData;
  }

  private DeviceTypeDataDTO reverseInstanceGenerator(String sourceCodeDirectory) throws GenerationException {
    DeviceTypeDataDTO data = new DeviceTypeDataDTO();

    try {
      // A file that fails to parse yields an empty Optional and is skipped, so one bad file does
      // not stop the others. Only a failure to list the directory aborts, rethrown as
      // GenerationException.
      inputFilesProvider.getSiemensInputFiles(sourceCodeDirectory).forEach(fileName -> {
        DeviceTypeInformation deviceTypeInformation = inputFilesMapper.getDeviceTypeInformation(fileName);
        getDataForDevice(sourceCodeDirectory, fileName, deviceTypeInformation).ifPresent(data::addDeviceType);
      });
    } catch (IOException e) {
      throw new GenerationException(String.format("Error reading input data from directory '%s', %s", sourceCodeDirectory, e.toString()));
    }
    return data;
  }

  private Optional<DeviceTypeDTO> getDataForDevice(String sourceCodeDirectory, String fileName, DeviceTypeInformation deviceTypeInformation) {
    String path = sourceCodeDirectory + File.separator + fileName;
    try {
      File inputFile = new File(path);
      String deviceName = deviceTypeInformation.getDeviceName();
      DeviceTypeDTO deviceData = new DeviceTypeDTO(deviceName);
      DataExtractionAlgorithm algorithm = deviceTypeInformation.getAlgorithm();
      // The map's insertion order sets the order in which instances are added to the device type.
      LinkedHashMap<String, InstanceData> instances = algorithm.getInstancesInformation(inputFile);
      fillInstances(deviceData, instances);
      return Optional.of(deviceData);
    } catch (Exception e) {
      eventHandler.handleWarning("Problems with parsing input file " + path + ", it may not exist", UserReportGenerator.type.DATA);
    }
    return Optional.empty();
  }

  private void fillInstances(DeviceTypeDTO deviceType, LinkedHashMap<String, InstanceData> instances) {

    for (Map.Entry<String, InstanceData> singleInstanceData : instances.entrySet()) {
      // The instance name comes from the map key, not from the alias stored inside InstanceData,
      // and the attribute map is passed exactly as getData returns it.
      DeviceTypeInstanceDTO instance = new DeviceTypeInstanceDTO();
      String name = singleInstanceData.getKey();
      instance.setName(name);
      InstanceData attributes = singleInstanceData.getValue();
      instance.setAttributes(attributes.getData());
      crossDeviceInstanceAttributeStorage.collectData(instance);
      deviceType.addInstance(instance);
    }

  }

}
