/*
 * Checks that the simple algorithm, fetched from the spring/siemens.xml context, keeps only the
 * last path element as the attribute name. TT1.Scaling.PMaxRan gives attribute PMaxRan on instance
 * TT1, with no instance or attribute named Scaling.
 */
package research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.simple;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.context.support.ClassPathXmlApplicationContext;

import research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.data.InstanceData;

class SimpleTypeDataExtractionAlgorithmTest
{
    @Test
    void theMemberPathAfterTheInstanceIsCut(@TempDir final Path folder) throws Exception
    {
        final Path file = Files.writeString(folder.resolve("AI.SCL"),
                                            "AI_SET.TT1.Scaling.PMaxRan := 100.0;\nAI_SET.TT1.PMinRan := 0.0;\n");
        final SimpleTypeDataExtractionAlgorithm algorithm = new ClassPathXmlApplicationContext("spring/siemens.xml")
            .getBean(SimpleTypeDataExtractionAlgorithm.class);

        final LinkedHashMap<String, InstanceData> instances = algorithm.getInstancesInformation(file.toFile());

        assertEquals(List.of("TT1"), List.copyOf(instances.keySet()));
        // The attribute keeps its source spelling; in this test no specs-name mapping is applied.
        assertEquals("100.0", instances.get("TT1").getData().get("PMaxRan").getValue());
        assertEquals("0.0", instances.get("TT1").getData().get("PMinRan").getValue());
    }
}
