/*
 * Asks the mapper about a file name it has no entry for. It expects the very optimized algorithm
 * bean of the same context, checked by assertSame, and a device name made from the file name
 * without its .SCL extension.
 */
package research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.services;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

import research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.optimized.OptimizedTypeDataExtractionAlgorithm;
import research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.data.DeviceTypeInformation;

class InputFilesMapperTest {

  @Test
  void anUnlistedFileGetsTheOptimizedAlgorithmUnderItsBaseName() {
    final ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("spring/siemens.xml");

    final DeviceTypeInformation information = context.getBean(InputFilesMapper.class).getDeviceTypeInformation("VALVE_X.SCL");

    assertSame(context.getBean(OptimizedTypeDataExtractionAlgorithm.class), information.getAlgorithm());
    assertEquals("VALVE_X", information.getDeviceName());
  }
}
