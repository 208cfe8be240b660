package com.ys7.sdk.devops.log.display.detail.datasource;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * Lines of a structured text (JSON, XML) that fold: each node is one line when it is a leaf or
 * collapsed (head, " ... ", tail), or its head line, its children's lines and its tail line when
 * extended. Positions are those of the lines currently shown.
 */
public class Formatter {

    public static final String INDENT = "  ";
    public static final String FOLDED = " ... ";

    /**
     * One element: head is its opening text, tail its closing text (null for a leaf).
     */
    public static class Node {
        public final String head;
        public final String tail;
        public final List<Node> children = new ArrayList<>();
        public boolean collapsed;
        public int depth;

        public Node(String head, String tail) {
            this.head = head;
            this.tail = tail;
        }

        public boolean isLeaf() {
            return tail == null;
        }
    }

    /** What a shown line is: the node and whether it is the node's tail line. */
    public static class Line {
        public final Node node;
        public final boolean isTail;
        public final String text;

        public Line(Node node, boolean isTail, String text) {
            this.node = node;
            this.isTail = isTail;
            this.text = text;
        }
    }

    public final Node root;
    /** Colour of a line's head, as the helper that made the tree picks it. */
    public final int headColor;
    public List<Line> shown = new ArrayList<>();

    public Formatter(Node root, int headColor) {
        this.root = root;
        this.headColor = headColor;
        setDepth(root, 0);
    }

    private static void setDepth(Node node, int depth) {
        node.depth = depth;
        for (Node child : node.children) {
            setDepth(child, depth + 1);
        }
    }

    private static void setCollapsed(Node node, boolean collapsed) {
        node.collapsed = collapsed;
        for (Node child : node.children) {
            setCollapsed(child, collapsed);
        }
    }

    private static String indent(int depth) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < depth; i++) {
            builder.append(INDENT);
        }
        return builder.toString();
    }

    private void flatten(Node node, List<Line> out) {
        String indent = indent(node.depth);
        if (node.isLeaf()) {
            out.add(new Line(node, false, indent + node.head));
        } else if (node.collapsed || node.children.isEmpty()) {
            out.add(new Line(node, false, indent + node.head + (node.children.isEmpty() ? "" : FOLDED) + node.tail.trim()));
        } else {
            out.add(new Line(node, false, indent + node.head));
            for (Node child : node.children) {
                flatten(child, out);
            }
            out.add(new Line(node, true, indent + node.tail));
        }
    }

    private List<String> refresh() {
        List<Line> lines = new ArrayList<>();
        flatten(root, lines);
        shown = lines;
        List<String> texts = new ArrayList<>(lines.size());
        for (Line line : lines) {
            texts.add(line.text);
        }
        return texts;
    }

    public List<String> extendAll() {
        setCollapsed(root, false);
        return refresh();
    }

    public List<String> extendLine(int position) {
        shown.get(position).node.collapsed = false;
        return refresh();
    }

    public List<String> collapseLine(int position) {
        shown.get(position).node.collapsed = true;
        return refresh();
    }

    public boolean extendAble(int position) {
        Line line = shown.get(position);
        return !line.isTail && !line.node.isLeaf() && !line.node.children.isEmpty() && line.node.collapsed;
    }

    public boolean collapseAble(int position) {
        Line line = shown.get(position);
        return !line.isTail && !line.node.isLeaf() && !line.node.children.isEmpty() && !line.node.collapsed;
    }

    /**
     * The line with its head (a JSON key, an XML tag) coloured.
     */
    public CharSequence getDisplayLine(int position) {
        Line line = shown.get(position);
        SpannableString text = new SpannableString(line.text);
        int start = line.node.depth * INDENT.length();
        int end = line.isTail ? line.text.length() : start + headLength(line.node.head);
        if (end > start && end <= text.length()) {
            text.setSpan(new ForegroundColorSpan(headColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    /** The key part of a head: up to its first ": " (a JSON key) or the whole head. */
    private static int headLength(String head) {
        int colon = head.indexOf("\": ");
        return colon >= 0 ? colon + 1 : head.length();
    }
}
