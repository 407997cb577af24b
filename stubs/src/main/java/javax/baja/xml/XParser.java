/* Stand-in for the Niagara framework (javax.baja.xml.XParser), written from this project's callers. */
package javax.baja.xml;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Parses an XML document into XElem trees, using the JDK parser underneath.
 * Comments and whitespace-only text are dropped.
 */
public class XParser
{
  public static XParser make(InputStream in) { return new XParser(in); }

  public static XParser make(File file) throws Exception { return new XParser(new FileInputStream(file)); }

  private XParser(InputStream in) { this.in = in; }

  /** Parses the document and closes the stream; returns the root element. */
  public XElem parse() throws Exception
  {
    try
    {
      DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
      f.setNamespaceAware(false);
      f.setExpandEntityReferences(true);
      return convert(f.newDocumentBuilder().parse(in).getDocumentElement());
    }
    catch (org.xml.sax.SAXException e)
    {
      throw new XException(e.getMessage(), e);
    }
    finally
    {
      in.close();
    }
  }

  private static XElem convert(Element e)
  {
    XElem x = new XElem(e.getTagName());
    NamedNodeMap attrs = e.getAttributes();
    for (int i = 0; i < attrs.getLength(); i++)
      x.addAttr(attrs.item(i).getNodeName(), attrs.item(i).getNodeValue());
    StringBuffer text = null;
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n.getNodeType() == Node.ELEMENT_NODE)
      {
        text = flush(x, text);
        x.addContent(convert((Element)n));
      }
      else if (n.getNodeType() == Node.TEXT_NODE || n.getNodeType() == Node.CDATA_SECTION_NODE)
      {
        if (text == null) text = new StringBuffer();
        text.append(n.getNodeValue());
      }
    }
    flush(x, text);
    return x;
  }

  private static StringBuffer flush(XElem x, StringBuffer text)
  {
    if (text != null && text.toString().trim().length() > 0) x.addText(text.toString());
    return null;
  }

  private InputStream in;
}
