/*
 * Parses without any block structure. Each line matching TYPE_SET.instance.attribute := value;
 * adds one attribute to the instance named in it, and the type comes from the line itself rather
 * than from the file name. Instances are created on first sight and kept in a LinkedHashMap, so
 * the returned order is the order in which each instance first appears. Lines that do not match
 * are ignored.
 */
package research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.simple;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.inject.Named;

import research.ch.cern.unicos.plugins.cpc.reverseengineering.plc.common.EnumNamesMapper;
import research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.DataExtractionAlgorithm;
import research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.data.InstanceData;

@Named
public class SimpleTypeDataExtractionAlgorithm implements DataExtractionAlgorithm
{
    /**
     * For AA_SET.TT1.Cfg.Delay := 5; group 1 is AA, group 2 is TT1.Cfg, group 3 is "Delay " and
     * group 4 is 5; the greedy group 2 takes every dot-separated part except the last one before
     * :=.
     */
    private final Pattern genericEntryPattern = Pattern.compile("(\\w+)_SET\\.(.+)\\.(.+)\\s*:=\\s*(.+);");

    @Inject
    private EnumNamesMapper enumNamesMapper;

    @Override
    public LinkedHashMap<String, InstanceData> getInstancesInformation(final File inputFile) throws IOException
    {
        final LinkedHashMap<String, InstanceData> instancesInFile = new LinkedHashMap<>();

        try (final BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(inputFile))))
        {
            String line;
            while ((line = br.readLine()) != null)
            {
                final Matcher m = genericEntryPattern.matcher(line);
                if (m.find())
                {
                    final String instanceType = m.group(1);
                    String instanceName = m.group(2).trim();
                    // Continuing the example, TT1.Cfg becomes TT1, while a plain TT1 is left as
                    // is.
                    instanceName = fixInstanceName(instanceName);
                    // Names are mapped with the type from each line, so one file can hold several
                    // types.
                    final String attributeName = enumNamesMapper.getAttributeName(m.group(3).trim(), instanceType);
                    final String attributeValue = m.group(4).trim();

                    final InstanceData instance = getInstance(instanceName, instancesInFile);
                    instance.addData(attributeName, attributeValue);
                }
            }
        }

        return instancesInFile;
    }

    private String fixInstanceName(final String instanceName)
    {
        // keep only the part before the last dot
        if (instanceName.contains("."))
        {
            // Only the last segment is removed, so A.B.C becomes A.B.
            return instanceName.substring(0, instanceName.lastIndexOf('.'));
        }
        return instanceName;
    }

    /**
     * Creates and registers an empty InstanceData the first time a name is seen and returns the
     * stored one afterwards, so all lines for one instance accumulate on a single object.
     */
    private InstanceData getInstance(final String instanceName, final LinkedHashMap<String, InstanceData> map)
    {
        if (!map.containsKey(instanceName))
        {
            map.put(instanceName, new InstanceData(instanceName));
        }
        return map.get(instanceName);
    }
}
