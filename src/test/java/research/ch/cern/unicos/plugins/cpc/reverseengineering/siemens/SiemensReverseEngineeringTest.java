/*
 * Drives the plug-in end to end the way the host does. Each test writes SCL sources and an
 * application file into a temporary folder, runs the plug-in and reads back the specs file it
 * writes. run captures what the plug-in prints to System.out during the run. specs() parses the
 * written file into "type/instance/attribute" keys, so lookups don't depend on line order. The
 * application file points the SourceCodePath and SpecsFile parameters at that folder, so no test
 * reads or writes anything outside it.
 */
package research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import research.ch.cern.unicos.plugins.interfaces.GenerationException;

/**
 * Runs the plug-in as the host does, one test a job, on sources written into a temporary folder.
 */
class SiemensReverseEngineeringTest {

   /**
    * JUnit injects a fresh empty directory into this field before each test, so source/ and
    * specs.txt never carry over from one test to the next.
    */
   @TempDir
   Path folder;

   /**
    * Writes the sources (name, content, name, content, ...), runs the plug-in on them and returns
    * what it printed.
    */
   private String run(final String... sources) throws IOException, GenerationException {
      // createDirectories succeeds whether or not the folder exists, and it creates the folder
      // even when no sources are given. That is what lets refusesAnEmptySourceDirectory test an
      // existing but empty directory.
      final Path sourceDirectory = Files.createDirectories(folder.resolve("source"));
      // Steps by two because names and contents alternate; run("AI.SCL", "x") loops once with i =
      // 0. An odd count would make sources[i + 1] throw ArrayIndexOutOfBoundsException.
      for (int i = 0; i < sources.length; i += 2) {
         Files.writeString(sourceDirectory.resolve(sources[i]), sources[i + 1]);
      }
      final Path application = folder.resolve("application.xml");
      // Nests both parameters under TechnicalData, then PluginsList, then the plug-in's own name.
      // The absolute temporary paths are pasted into the values as they are.
      Files.writeString(application, "<parameters><parameterList><name>TechnicalData</name>"
            + "<parameterList><name>PluginsList</name><parameterList><name>SiemensReverseEngineering</name>"
            + "<parameter><name>SourceCodePath</name><value>" + sourceDirectory + "</value></parameter>"
            + "<parameter><name>SpecsFile</name><value>" + specsFile() + "</value></parameter>"
            + "</parameterList></parameterList></parameterList></parameters>");
      // Keeps the real console so the finally block can restore it even when the run throws.
      // Otherwise later tests would print into this buffer.
      final PrintStream console = System.out;
      final ByteArrayOutputStream printed = new ByteArrayOutputStream();
      // Autoflush makes each println reach the buffer at once, so nothing is lost when the stream
      // is swapped back.
      System.setOut(new PrintStream(printed, true));
      try {
         SiemensReverseEngineering.getPluginManager().run(application.toFile());
      } finally {
         System.setOut(console);
      }
      return printed.toString();
   }

   /**
    * The test never writes this file; only the plug-in does, so its absence after a refused run is
    * meaningful.
    */
   private Path specsFile() {
      return folder.resolve("specs.txt");
   }

   /**
    * The specs file's values, keyed "type/instance/attribute".
    */
   private Map<String, String> specs() throws IOException {
      final Map<String, String> values = new HashMap<>();
      String type = null;
      String instance = null;
      // Reads the indented layout: no indent names a type, two spaces an instance, four spaces a
      // "name = value" line. For example, "    PosSt = TRUE" under "DigitalInput" and "  DI1"
      // gives the key DigitalInput/DI1/PosSt with value TRUE.
      for (final String line : Files.readAllLines(specsFile())) {
         // Must be tested before the two-space case, because attribute lines also start with two
         // spaces.
         if (line.startsWith("    ")) {
            final int separator = line.indexOf(" = ");
            // Everything after the first " = " is the value, trailing spaces included; that is how
            // the padded "  3 " survives for DA1.
            values.put(type + "/" + instance + "/" + line.substring(4, separator), line.substring(separator + 3));
         } else if (line.startsWith("  ")) {
            instance = line.substring(2);
         } else {
            type = line;
         }
      }
      return values;
   }

   @Test
   void rebuildsTheSpecsFileFromTheSourceDirectory() throws Exception {
      final String printed = run("DI.SCL", "DI_SET.DI1.PosSt := TRUE;\nDI_SET.DI2.PosSt := FALSE;\n");

      // Expects the exact file, with instances in the order their lines appear in the source.
      assertEquals(List.of("DigitalInput", "  DI1", "    PosSt = TRUE", "  DI2", "    PosSt = FALSE"),
                   Files.readAllLines(specsFile()));
      // Both progress messages go to System.out, which run has redirected into the returned
      // string.
      assertTrue(printed.contains("Saving specs file ..."));
      assertTrue(printed.contains("Specs file saved to: " + specsFile()));
   }

   @Test
   void refusesAnEmptySourceDirectory() {
      // With no sources the folder exists but is empty, and the run must fail with a
      // GenerationException.
      final GenerationException e = assertThrows(GenerationException.class, this::run);

      assertEquals("Source code directory does not exist or is empty", e.getMessage());
      // A refused run writes no specs file at all.
      assertFalse(Files.exists(specsFile()));
   }

   @Test
   void readsInstancesFromSetLines() throws Exception {
      // The AI_SET and MFC_SET prefixes choose the device type. Attribute names not in the mapper,
      // such as PMaxRan here, keep their source spelling.
      run("AI.SCL", "AI_SET.TT1.PMaxRan := 100.0;\nAI_SET.TT1.PMinRan := 0.0;\n",
          "MFC.scl", "MFC_SET.FC1.PMaxRan := 5.0;\n");

      final Map<String, String> specs = specs();
      assertEquals("100.0", specs.get("AnalogInput/TT1/PMaxRan"));
      assertEquals("0.0", specs.get("AnalogInput/TT1/PMinRan"));
      assertEquals("5.0", specs.get("MassFlowController/FC1/PMaxRan"));
   }

   @Test
   void readsInstancesFromDataBlocksWithOutputsAndEnvironmentInputs() throws Exception {
      // L1 comes from a DATA_BLOCK header. The two lines after END_DATA_BLOCK still add attributes
      // to L1: the expected values reduce DB_DI.S1.PosSt to S1 with NOT upper-cased, and OutOnOV
      // takes L2, the instance on the left side of the assignment.
      run("LOCAL.SCL", "DATA_BLOCK L1 CPC_FB_LOCAL\nBEGIN\n   L1.PosSt := TRUE;\nEND_DATA_BLOCK\n"
                       + "L1.HFOn := not DB_DI.S1.PosSt;\nDB.L2.AuposR := L1.OutOnOV;\n");

      final Map<String, String> specs = specs();
      assertEquals("TRUE", specs.get("Local/L1/PosSt"));
      assertEquals("NOT S1", specs.get("Local/L1/HFOn"));
      assertEquals("L2", specs.get("Local/L1/OutOnOV"));
   }

   @Test
   void appliesTheTypeSpecificValueRules() throws Exception {
      // Each file exercises one type's rule; the mapped attributes come out under their upper-case
      // specs names.
      run("AA.SCL", "AA_SET.AA1.HHSt := 1.0;\n",
          "DA.SCL", "DA_SET.DA1.AlarmDelay := 3;\nDA_SET.DA2.PAlSt := TRUE;\n",
          "AO.SCL", "AO_SET.AO1.PMaxRan := 10.0;\n",
          "PID.SCL", "DATA_BLOCK PID1 CPC_FB_PID\nPID1.MVFilterTime := T#2S;\nPID1.PIDCycle := T#1S;\nEND_DATA_BLOCK\n",
          "ONOFF.SCL", "DATA_BLOCK V1 CPC_FB_ONOFF\nV1.WarningDelay := T#5S;\nV1.PulseLength := T#3S;\nEND_DATA_BLOCK\n",
          "ANALOG.SCL", "DATA_BLOCK A1 CPC_FB_ANALOG\nA1.WarningDelay := T#6S;\nEND_DATA_BLOCK\n",
          "ANADO.SCL", "DATA_BLOCK AD1 CPC_FB_ANADO\nAD1.WarningDelay := T#7S;\nEND_DATA_BLOCK\n",
          "DPAR.SCL", "DPAR_SET.DP1.DefaultValue := B#16#1;\n",
          "WPAR.SCL", "WPAR_SET.WP1.DefaultValue := W#16#1F;\nWPAR_SET.WP2.DefaultValue := W#16#0;\n",
          "PCO.SCL", "DATA_BLOCK PCO1 CPC_FB_PCO\nPCO1.Allowance1 := W#16#A;\nPCO1.Allowance8 := W#16#FF;\nEND_DATA_BLOCK\n");

      final Map<String, String> specs = specs();
      // AA1 and DA2 have no AlarmDelay in their source, so they get this note instead.
      final String note = "(*The Alarm Delay is defined in the logic*)";
      assertEquals(note, specs.get("AnalogAlarm/AA1/S_ALARMDELAY"));
      // DA1's source value 3 is padded with two spaces before and one after.
      assertEquals("  3 ", specs.get("DigitalAlarm/DA1/S_ALARMDELAY"));
      assertEquals(note, specs.get("DigitalAlarm/DA2/S_ALARMDELAY"));
      assertEquals("10.0", specs.get("AnalogOutput/AO1/PMAXRAN"));
      // AO1 sets only PMaxRan, yet PMINRAN and ENCODINGTYPE still appear, with empty values.
      assertEquals("", specs.get("AnalogOutput/AO1/PMINRAN"));
      assertEquals("", specs.get("AnalogOutput/AO1/ENCODINGTYPE"));
      assertEquals("", specs.get("Controller/PID1/SCAMETHOD"));
      assertEquals("", specs.get("Controller/PID1/RA"));
      assertEquals("", specs.get("Controller/PID1/PMAXRAN"));
      // T#2S becomes 2: the T# prefix and the S suffix are cut.
      assertEquals("2", specs.get("Controller/PID1/MVFILTTIME"));
      assertEquals("1", specs.get("Controller/PID1/PIDCYCLE"));
      assertEquals("5", specs.get("OnOff/V1/WARNINGDELAY"));
      assertEquals("3", specs.get("OnOff/V1/PULSELENGTH"));
      assertEquals("6", specs.get("Analog/A1/WARNINGDELAY"));
      assertEquals("7", specs.get("AnaDO/AD1/WARNINGDELAY"));
      // B#16#1 becomes TRUE.
      assertEquals("TRUE", specs.get("DigitalParameter/DP1/DEFAULT_VALUE"));
      // W#16#1F is hex 1F, that is 16 + 15 = 31. WP2's W#16#0 gives an empty value.
      assertEquals("31", specs.get("WordParameter/WP1/DEFAULT_VALUE"));
      assertEquals("", specs.get("WordParameter/WP2/DEFAULT_VALUE"));
      // W#16#A is 1010 in binary, padded to eight digits; FF gives 11111111.
      assertEquals("00001010", specs.get("ProcessControlObject/PCO1/ALLOWANCE1"));
      assertEquals("11111111", specs.get("ProcessControlObject/PCO1/ALLOWANCE8"));
   }

   @Test
   void setsLogicAttributesOnTheRegisteredInstances() throws Exception {
      // Logic1.scl holds only logic. Its lines set attributes on the instances declared in the
      // other three files.
      run("AA.SCL", "AA_SET.AA1.HHSt := 1.0;\nAA_SET.AA2.HHSt := 2.0;\n",
          "DI.SCL", "DI_SET.DI1.PosSt := TRUE;\n",
          "ONOFF.SCL", "DATA_BLOCK V1 CPC_FB_ONOFF\nEND_DATA_BLOCK\n",
          "Logic1.scl", "V1.StartI := DB.AA_SET.AA1.ISt OR 0;\n"
                        + "DB.AA_SET.AA2.AuEH := V1.OnSt;\n"
                        + "DB.DI_SET.DI1.I := I0.0;\n"
                        + "IF PCO1.RE_RunOSt THEN\n   V1.AuAuMoR := TRUE;\nEND_IF;\n");

      final Map<String, String> specs = specs();
      // V1.StartI names AA1's ISt as an interlock, so AA1 gets V1 as its Master with type SI.
      assertEquals("V1", specs.get("AnalogAlarm/AA1/Master"));
      assertEquals("SI", specs.get("AnalogAlarm/AA1/MasterType"));
      assertEquals("V1.OnSt", specs.get("AnalogAlarm/AA2/enableCondition"));
      assertEquals("I0.0", specs.get("DigitalInput/DI1/environmentInput"));
      // PCO1 is declared in no file, yet V1 is still given it as Master.
      assertEquals("PCO1", specs.get("OnOff/V1/Master"));
   }

   @Test
   void warnsOfABadInputFileAndKeepsTheOthers() throws Exception {
      // W#16#ZZ is not hex, so WPAR.SCL fails to parse while AI.SCL is still read.
      final String printed = run("WPAR.SCL", "WPAR_SET.WP1.DefaultValue := W#16#ZZ;\n",
                                 "AI.SCL", "AI_SET.TT1.PMaxRan := 100.0;\n");

      // The warning comes through the console event handler in the format "WARNING [DATA]
      // message".
      assertTrue(printed.contains("WARNING [DATA] Problems with parsing input file " + folder.resolve("source/WPAR.SCL")));
      final Map<String, String> specs = specs();
      assertEquals("100.0", specs.get("AnalogInput/TT1/PMaxRan"));
      // The failed file contributes nothing, not even a partly read instance.
      assertFalse(specs.keySet().stream().anyMatch(key -> key.startsWith("WordParameter/")));
   }
}
