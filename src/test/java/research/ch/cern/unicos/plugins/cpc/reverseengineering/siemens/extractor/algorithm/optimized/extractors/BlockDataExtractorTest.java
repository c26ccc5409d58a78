/*
 * Checks that the optimized algorithm, taken from the spring/siemens.xml context the plug-in uses,
 * makes one instance of each DATA_BLOCK. The first header quotes its names and the second does
 * not, yet both must give the bare names V1 and V2. Each block's attributes must stay with its own
 * instance.
 */
package research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.optimized.extractors;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.context.support.ClassPathXmlApplicationContext;

import research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.optimized.OptimizedTypeDataExtractionAlgorithm;
import research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.data.InstanceData;

class BlockDataExtractorTest
{
    @Test
    void aBlockEndsAtEndDataBlockAndTheNextBlockIsANewInstance(@TempDir final Path folder) throws Exception
    {
        final Path file = Files.writeString(folder.resolve("ONOFF.SCL"),
                                            "DATA_BLOCK \"V1\" \"CPC_FB_ONOFF\"\nBEGIN\n   V1.WarningDelay := T#5S;\nEND_DATA_BLOCK\n"
                                            + "DATA_BLOCK V2 CPC_FB_ONOFF\nBEGIN\n   V2.PulseLength := T#1S;\nEND_DATA_BLOCK\n");
        // Taken from the classpath context so the algorithm gets the same collaborators as in a
        // real run.
        final OptimizedTypeDataExtractionAlgorithm algorithm = new ClassPathXmlApplicationContext("spring/siemens.xml")
            .getBean(OptimizedTypeDataExtractionAlgorithm.class);

        final LinkedHashMap<String, InstanceData> instances = algorithm.getInstancesInformation(file.toFile());

        // The LinkedHashMap keeps the instances in file order.
        assertEquals(List.of("V1", "V2"), List.copyOf(instances.keySet()));
        // The key is the mapped specs name, WarningDelay becoming WARNINGDELAY.
        assertEquals(Set.of("WARNINGDELAY"), instances.get("V1").getData().keySet());
        assertEquals(Set.of("PULSELENGTH"), instances.get("V2").getData().keySet());
    }
}
