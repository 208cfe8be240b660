/*
 * Detects XML in log text for the detail view. obtain parses a whole text as a DOM document and
 * turns its root element into a Formatter.Node tree, with one node per element and leaf nodes for
 * non-blank text between elements. extractXmlInfo only locates a span in a single line, from the
 * first tag-like '<' to the last '>', and reports it only if that span parses on its own. Both use
 * parse, which returns null on any parser error.
 */
package com.ys7.sdk.devops.log.display.detail;

import com.ys7.sdk.devops.log.display.detail.datasource.Formatter;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.xml.sax.InputSource;

/**
 * Finds XML in text: a whole text that is one XML document becomes a folding Formatter (one node
 * an element); in a line, the span from the first tag to the last '>' is located when it parses.
 */
public class XmlHelper {

    public static final int TAG_COLOR = 0xff000088;

    public static class XmlInfo {
        public boolean hasXml;
        public int start;
        public int end;
    }

    private static Document parse(String text) {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Entity references are kept as reference nodes rather than being replaced by their
            // text during parsing.
            factory.setExpandEntityReferences(false);
            return factory.newDocumentBuilder().parse(new InputSource(new StringReader(text)));
        } catch (Exception e) {
            return null;
        }
    }

    /** Null unless the whole text is an XML document. */
    public static Formatter obtain(String text) {
        // The '<' check avoids running the parser on text that cannot be XML.
        if (text == null || !text.trim().startsWith("<")) {
            return null;
        }
        Document document = parse(text.trim());
        if (document == null) {
            return null;
        }
        return new Formatter(node(document.getDocumentElement()), TAG_COLOR);
    }

    private static Formatter.Node node(Element element) {
        // Attributes are written back as name="value" in the order the DOM map returns them.
        StringBuilder head = new StringBuilder("<").append(element.getTagName());
        NamedNodeMap attributes = element.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++) {
            Node attribute = attributes.item(i);
            head.append(' ').append(attribute.getNodeName()).append("=\"").append(attribute.getNodeValue()).append('"');
        }
        NodeList children = element.getChildNodes();
        // An element with no child elements is printed on one line; otherwise it becomes a
        // foldable node.
        boolean hasElements = false;
        for (int i = 0; i < children.getLength(); i++) {
            if (children.item(i) instanceof Element) {
                hasElements = true;
            }
        }
        if (!hasElements) {
            String text = element.getTextContent().trim();
            // The text is trimmed, so <a> </a> prints as <a/> and <a> x </a> prints as <a>x</a>.
            return new Formatter.Node(head + (text.isEmpty() ? "/>" : ">" + text + "</" + element.getTagName() + ">"), null);
        }
        Formatter.Node node = new Formatter.Node(head + ">", "</" + element.getTagName() + ">");
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if (child instanceof Element) {
                node.children.add(node((Element) child));
            } else if (child.getNodeType() == Node.TEXT_NODE && !child.getNodeValue().trim().isEmpty()) {
                node.children.add(new Formatter.Node(child.getNodeValue().trim(), null));
            }
        }
        return node;
    }

    public static XmlInfo extractXmlInfo(String line) {
        XmlInfo info = new XmlInfo();
        if (line == null) {
            return info;
        }
        int start = -1;
        // A '<' counts only when a letter follows it, so closing tags, comments and text such as
        // "a < b" do not start the span.
        for (int i = 0; i + 1 < line.length(); i++) {
            if (line.charAt(i) == '<' && Character.isLetter(line.charAt(i + 1))) {
                start = i;
                break;
            }
        }
        // For "resp <a>1</a> ok" the span runs from 5 to 13, the whole <a>1</a>; if there is no
        // '>', end is 0 and the span check fails.
        int end = line.lastIndexOf('>') + 1;
        // Text between the first tag and the last '>' must form one well-formed document, so two
        // sibling root elements on one line give no match.
        if (start >= 0 && end > start && parse(line.substring(start, end)) != null) {
            info.hasXml = true;
            info.start = start;
            info.end = end;
        }
        return info;
    }
}
