/*
 * Feeds each logic parser an SCL string directly, without files, and compares the parameters it
 * returns. describe turns each parameter into "instance.attribute=value" and sorts the list, so
 * the tests don't depend on the order in which a parser returns its matches.
 */
package research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.logic;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class LogicParsersTest {

   private static List<String> describe(final List<LogicParameter> parameters) {
      return parameters.stream()
            .map(p -> p.getInstanceName() + "." + p.getAttributeName() + "=" + p.getValue())
            .sorted()
            .collect(Collectors.toList());
   }

   @Test
   void enableConditionsSkipConstantsAndKeepSuffixesApart() {
      final String content = "DB.AA_SET.A1.AuEHH := V1.OnSt;\n"
            + "DB.AA_SET.A1.AuEH := V2.OnSt AND V3.OnSt;\n"
            + "DB.AA_SET.A1.AuELL := TRUE;\n"
            + "DB.AA_SET.A1.AuEL := FALSE;\n";

      // The TRUE and FALSE constants give nothing. AuEHH and AuEH each give an enableCondition for
      // A1, so the same key appears twice.
      assertEquals(List.of("A1.enableCondition=V1.OnSt", "A1.enableCondition=V2.OnSt AND V3.OnSt"),
                   describe(new EnableConditionParser().getParametersFromContent(content)));
   }

   @Test
   void eachInterlockFieldGivesItsMasterType() {
      // The StartI expression runs across a line break, and D1 on the second line is still read.
      // Each field gives its own type: StartI gives SI, FuStopI FS, TStopI TS and Al AL.
      final String content = "V1.StartI := DB.AA_SET.A1.ISt OR\n DB.DA_SET.D1.ISt OR 0;\n"
            + "V1.FuStopI := DB.AA_SET.A2.ISt OR 0;\n"
            + "V1.TStopI := DB.AA_SET.A3.ISt OR 0;\n"
            + "V1.Al := DB.AA_SET.A4.ISt OR 0;\n";

      assertEquals(List.of("A1.Master=V1", "A1.MasterType=SI", "A2.Master=V1", "A2.MasterType=FS",
                           "A3.Master=V1", "A3.MasterType=TS", "A4.Master=V1", "A4.MasterType=AL",
                           "D1.Master=V1", "D1.MasterType=SI"),
                   describe(new InterlockParser().getParametersFromContent(content)));
   }

   @Test
   void interlocksAreOnlyReadWhereAStartInterlockIsSet() {
      // Without a StartI assignment in the content, even a FuStopI line gives no parameters.
      assertEquals(List.of(), new InterlockParser().getParametersFromContent("V1.FuStopI := DB.AA_SET.A2.ISt OR 0;\n"));
   }

   @Test
   void theDependantsOfAPcoGetItAsMaster() {
      // The first IF has no RE_RunOSt test and is ignored. Only the AuAuMoR := TRUE lines make a
      // PCO the Master, so V2 gets none.
      final String content = "IF X > 0 THEN\n   Y := 1;\nEND_IF;\n"
            + "IF PCO1.RE_RunOSt THEN\n   V1.AuAuMoR := TRUE;\n   V2.AuAuMoR := FALSE;\nEND_IF;\n"
            + "IF PCO2.RE_RunOSt THEN\n   V3.AuAuMoR := TRUE;\nEND_IF;\n";

      assertEquals(List.of("V1.Master=PCO1", "V3.Master=PCO2"),
                   describe(new PCOMasterParser().getParametersFromContent(content)));
   }

   @Test
   void inputAssignmentsGiveEnvironmentInputs() {
      // Only the .I field gives an environment input; IOErrorW on DI2 is skipped.
      final String content = "DB.DI_SET.DI1.I := I0.0;\nDB.DI_SET.DI2.IOErrorW := TRUE;\n";

      assertEquals(List.of("DI1.environmentInput=I0.0"),
                   describe(new EnvironmentInputsInputParser().getParametersFromContent(content)));
   }
}
