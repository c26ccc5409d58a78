/*
 * Writes five empty files and expects only AI.SCL and STP_MOT.scl back, so both cases of the
 * extension are accepted. Ai.scl, AI2.SCL and AI.txt are dropped. The list is sorted before
 * comparing, since the listing order isn't relied on.
 */
package research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.services;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class InputFilesProviderTest {

  @Test
  void onlyUpperCaseSclNamesAreInputFiles(@TempDir final Path folder) throws Exception {
    for (final String name : List.of("AI.SCL", "STP_MOT.scl", "Ai.scl", "AI2.SCL", "AI.txt")) {
      Files.writeString(folder.resolve(name), "");
    }

    final List<String> files = new InputFilesProvider().getSiemensInputFiles(folder.toString());

    assertEquals(List.of("AI.SCL", "STP_MOT.scl"), files.stream().sorted().toList());
  }
}
