/*
 * Container tagged "flatex" whose children are rebuilt from its LaTeX source each time setContent
 * is called, using the element's own LatexParser.
 */
package com.vallenix.android.ubb.latex.element;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.ContainerElement;
import unnamed.LatexParser;
import unnamed.StringUtils;

public final class LatexElement extends ContainerElement {

    public enum Style {
        EDITABLE,
        SOLUTION
    }

    public final LatexParser parser;

    public LatexElement() {
        super(true);
        super.tagName = "flatex";
        this.parser = new LatexParser();
    }

    @Override
    public final void setContent(String text) {
        // Old children are cleared before the parsed container's children are added, so repeated
        // calls do not accumulate; an empty parse leaves no children.
        this.content = text;
        final ArrayList children = this.children;
        children.clear();
        ContainerElement latexElement = this.parser.parse(text, new AtomicInteger());
        if (StringUtils.isNotEmptyList(latexElement.children)) {
            children.addAll(latexElement.children);
        }
    }
}
