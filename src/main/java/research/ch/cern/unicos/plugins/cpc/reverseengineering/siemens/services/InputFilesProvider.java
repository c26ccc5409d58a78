/*
 * Lists the names of files directly inside a directory whose names match the Siemens instance
 * source pattern.
 */
package research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.services;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.inject.Named;

@Named
public class InputFilesProvider {

  public List<String> getSiemensInputFiles(String sourceCodeDirectory) throws IOException {
    // The try-with-resources closes the directory stream that Files.list opens.
    try (Stream<Path> files = Files.list(Paths.get(sourceCodeDirectory))) {
      // Keeps only names made of uppercase letters or underscores followed by .scl or .SCL, so
      // "AI.scl" passes while "Ai.SCL", "AI2.SCL" and "AI.Scl" do not.
      return files
          .map(Path::getFileName)
          .map(Path::toString)
          .filter(name -> name.matches("[\\p{Upper}_]+\\.(scl|SCL)"))
          .collect(Collectors.toList());
    }
  }
}
