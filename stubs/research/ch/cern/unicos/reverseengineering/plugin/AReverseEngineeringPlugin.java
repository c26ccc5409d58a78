package research.ch.cern.unicos.reverseengineering.plugin;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

import research.ch.cern.unicos.plugins.interfaces.AGenerationPlugin;
import research.ch.cern.unicos.plugins.interfaces.GenerationException;

/**
 * Stand-in for the host's framework: the base of a reverse engineering plug-in, which reads its
 * parameters from the application file under its own XPath.
 */
public abstract class AReverseEngineeringPlugin extends AGenerationPlugin {

   private Document application;
   private double generationPercentage;

   /**
    * Opens the Spring XML context of the given classpath resource and returns its bean of the
    * given class.
    */
   protected static <T> T loadSpringAppContext(final Class<T> beanClass, final String appContext) {
      return new ClassPathXmlApplicationContext(appContext).getBean(beanClass);
   }

   /**
    * Reads the application file handed in by the host; the flag is not used.
    */
   protected void initialize(final boolean reload) throws GenerationException {
      try {
         application = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(getApplicationFile());
      } catch (final Exception e) {
         throw new GenerationException("Cannot read the application file " + getApplicationFile() + ": " + e.getMessage());
      }
   }

   protected void setGenerationPercentage(final double generationPercentage) {
      this.generationPercentage = generationPercentage;
   }

   /**
    * Returns the value of the named parameter under this plug-in's entry of the application file.
    */
   public String getPluginParameter(final String name) throws GenerationException {
      try {
         final XPath xpath = XPathFactory.newInstance().newXPath();
         final Node entry = (Node) xpath.evaluate(getPluginXPath(), application, XPathConstants.NODE);
         if (entry == null) {
            throw new GenerationException("The application file has no entry " + getPluginXPath());
         }
         final Node value = (Node) xpath.evaluate("*[name='" + name + "']/value", entry, XPathConstants.NODE);
         if (value == null) {
            throw new GenerationException("The plug-in entry has no parameter " + name);
         }
         return value.getTextContent().trim();
      } catch (final XPathExpressionException e) {
         throw new GenerationException(e.getMessage());
      }
   }

   protected abstract String getPluginXPath();
}
