/*
 * Builds a UbbDocument from parser callbacks using three stacks. One holds structural blocks, one
 * holds pending styled inline elements, and one holds styles whose top applies to the current
 * text. Character data gathers in textBuffer and is flushed into the top block as a TextElement
 * whenever a tag starts or ends. Closing "p" moves the paragraph into the document. startDocument
 * must run first, because it creates the document and pushes the base style.
 */
package unnamed;

import android.graphics.Color;
import android.text.TextUtils;

import com.vallenix.android.ubb.latex.element.LatexElement;

import java.util.Stack;
import java.util.logging.Logger;

/**
 * Ubb内容处理器，当文本为Ubb标签时，基于该处理器解析内容
 */
public final class UbbContentHandler implements XmlContentHandler {

    public static final Logger LOG = Logger.getLogger(UbbContentHandler.class.getName());

    /**
     * Brackets written as character references in the text: each even entry is replaced by the
     * next one.
     */
    public static final String[] BRACKET_REPLACEMENTS = new String[]{"&#91;", "\\[", "&#93;", "]"};

    /**
     * Maps a tag id to a new element and gives null for any id not listed. Only url (19) and the
     * text-style ids 11, 12, 15, 16 and 400 use current. They clone it, or start from a fresh
     * StyleState when it is null, so the style on the stack is never changed.
     */
    public final ElementFactory elementFactory = new ElementFactory() {
        @Override
        public UbbText createElement(int tagId, String tagname, StyleState current) {
            UbbText block;

            switch (tagId) {
                case 1:
                    block = new ParagraphElement();
                    block.setContent(tagname);
                    break;
                case 19:
                    UrlElement urlElement = new UrlElement();
                    StyleState newStyleState;
                    if (current != null) {
                        newStyleState = current.clone();
                    } else {
                        newStyleState = new StyleState();
                    }
                    // The [url] element sets the colour only on its own StyleState, never on current.
                    newStyleState.color = -12813060;
                    // 设置高亮Style属性
                    urlElement.style = newStyleState;
                    block = urlElement;
                    break;
                case 31:
                    block = new TexElement();
                    block.setContent(tagname);
                    break;
                case 91:
                    block = new BreakElement();
                    break;
                case 101:
                    block = new AnnotationElement();
                    break;
                case 201:
                    block = new LatexElement();
                    break;
                case 211:
                    block = new ImageElement();
                    block.setContent(tagname);
                    break;
                case 221:
                    block = new FillBlankElement();
                    block.setContent(tagname);
                    break;
                case 11:
                case 12:
                case 15:
                case 16:
                case 400:
                    final TextElement textElement = new TextElement();
                    StyleState nextStyle;
                    if (current != null) {
                        nextStyle = current.clone();
                    } else {
                        nextStyle = new StyleState();
                    }
                    // 11 sets bold, 12 sets italic and 16 parses the colour from tagname. 15 and
                    // 400 keep the inherited style unchanged.
                    if (tagId == 11) {
                        nextStyle.bold = true;
                    } else if (tagId == 12) {
                        nextStyle.italic = true;
                    } else if (tagId == 16) {
                        // Color.parseColor throws IllegalArgumentException for text it cannot
                        // parse, so a bad colour value fails here.
                        nextStyle.color = Color.parseColor(tagname);
                    }
                    textElement.style = nextStyle;
                    textElement.setContent(tagname);
                    block = textElement;
                    break;
                case 301:
                    block = new TranslationElement();
                    block.setContent(tagname);
                    break;
                case 302:
                    block = new PhraseElement();
                    block.setContent(tagname);
                    break;
                case 13:
                case 14:
                    block = new UnderlineSpanParser();
                    block.setContent(tagname);
                    break;
                case 21:
                    block = new ImgElement();
                    block.setContent(tagname);
                    break;
                case 22:
                    block = new ImgSpanElement();
                    block.setContent(tagname);
                    break;
                case 23:
                    block = new FloatElement();
                    block.setContent(tagname);
                    break;
                case 41:
                    block = new NumberElement();
                    block.setContent(tagname);
                    break;
                case 42:
                    block = new InputElement();
                    block.setContent(tagname);
                    break;
                case 43:
                    block = new AudioElement();
                    block.setContent(tagname);
                    break;
                default:
                    block = null;
            }
            return block;
        }
    };

    // 存储结构块，栈底为段落元素
    public final Stack<BlockElement> blockStack = new Stack<>();

    /**
     * Styled inline elements created in startElement wait here until a flushText call takes the
     * next text run into one of them.
     */
    public final Stack<TextElement> inlineStack = new Stack<>();
    // 样式栈，栈顶为当前文字的样式
    public final Stack<StyleState> styleStack = new Stack<>();
    // 处理结果
    public UbbDocument document;

    /**
     * Character data gathered since the last flush.
     */
    public final StringBuilder textBuffer = new StringBuilder();

    /**
     * 开始处理内容
     */
    @Override
    public void startDocument() {
        document = new UbbDocument();
        styleStack.push(new StyleState());
    }

    /**
     * 标签开始
     */
    @Override
    public void startElement(int tagId, String tagUrl, String tagName) {
        // This first lookup passes no style and only tells block tags from inline tags. Inline
        // tags are created a second time below with the current style.
        UbbText element = elementFactory.createElement(tagId, tagName, null);
        // 如果是结构块
        if (element instanceof BlockElement && !((BlockElement) element).inline) {

            // 结构块之前已经有结构块 （字符串存入）
            if (!blockStack.empty()) {
                BlockElement before = blockStack.peek();
                // Text that comes before a new block belongs to the enclosing block, so it is
                // flushed there before the new block is pushed.
                flushText(before);
            }
            blockStack.push((BlockElement) element);
            return;
        }
        // 应该是文本块
        if (blockStack.empty()) {
            // An inline tag that arrives with no open block is logged and dropped.
            LOG.info("Can't put an inline block into an element other than BlockElement");
            return;
        }
        BlockElement current = blockStack.peek();
        // 存入结构块
        flushText(current);
        StyleState style;
        if (!styleStack.empty()) {
            style = styleStack.peek();
        } else {
            style = new StyleState();
        }
        // Styled text tags go onto both the inline and style stacks and do not join the block yet.
        // Any other inline element, including null for an unknown tag id, is passed straight to
        // addChild.
        UbbText newElement = elementFactory.createElement(tagId, tagName, style);
        if (newElement instanceof TextElement && ((TextElement) newElement).inline) {
            // 将样式块压入inline
            TextElement child = (TextElement) newElement;
            inlineStack.push(child);
            styleStack.push(child.style);
            return;
        }
        current.addChild(newElement);
    }


    /**
     * Turns buffered text into a TextElement added to blockElement. It reuses the top pending
     * inline element if there is one and otherwise makes a plain one. The text gets a copy of the
     * top style, so later style changes do not reach it. With an empty buffer it still pops one
     * pending inline element, so each flush uses at most one.
     */
    public void flushText(BlockElement blockElement) {
        StringBuilder stringBuilder = textBuffer;
        if (stringBuilder.length() > 0) {
            final TextElement content;
            // 当前有还未处理完的inline元素 （通常含有样式）
            if (!inlineStack.empty()) {
                TextElement peek = inlineStack.pop();
                content = peek;
            } else {
                content = new TextElement();
            }

            StyleState style;
            // 为了拷贝 (字符串存放在子元素中，子元素有自己的属性)
            if (!styleStack.empty()) {
                style = styleStack.peek();
            } else {
                style = new StyleState();
            }
            content.style = style.clone();
            String string = stringBuilder.toString();
            if (!TextUtils.isEmpty(string)) {
                // replaceAll takes regular expressions, and in a replacement string a backslash
                // escapes the next character, so "\\[" yields "[". For example, "a&#91;1&#93;"
                // becomes "a[1]".
                string = string.replaceAll(BRACKET_REPLACEMENTS[0], BRACKET_REPLACEMENTS[1]);
                string = string.replaceAll(BRACKET_REPLACEMENTS[2], BRACKET_REPLACEMENTS[3]);
            }
            // A reused inline element may already hold text, and the new run is then appended
            // after it.
            if (content.text == null) {
                content.text = string;
            } else {
                content.text = StringBuilderUtil.appendAll(new StringBuilder(), content.text, string);
            }
            blockElement.children.add(content);
            stringBuilder.setLength(0);
        } else if (!inlineStack.isEmpty()) {
            inlineStack.pop();
        }
    }

    /**
     * 文字内容识别
     */
    @Override
    public void characters(int tagId, char[] ch, int tagIndex) {
        // tagId is used as the offset into ch and tagIndex as the count. For example, ch "abcdef"
        // with 2 and 3 appends "cde".
        textBuffer.append(new String(ch, tagId, tagIndex));
    }


    /**
     * 标签结束
     */
    @Override
    public void endElement(String tagIndex) {
        // 栈底必须是段落元素
        if (blockStack.empty() || !(blockStack.elementAt(0) instanceof ParagraphElement)) {
            LOG.info("can't find open p when closing p");
            return;
        }
        // The top block is cast to ParagraphElement, so "p" must be closed while the paragraph is
        // on top of the stack.
        if ("p".equals(tagIndex)) {
            ParagraphElement pNode = (ParagraphElement) blockStack.pop();
            flushText(pNode);
            document.elements.add(pNode);
            return;
        }
        // 或者end和start相等，用于闭合标签
        BlockElement lastNode;
        // The split below runs only when tagIndex names the top block and that block is not
        // inline, or when the tag is "ud". Every other end tag is handled here as style or text.
        if (!(!blockStack.empty() && TextUtils.equals(tagIndex, blockStack.peek().tagName) && !blockStack.peek().inline) && !"ud".equals(tagIndex)) {
            // 当前标签不是需要切割的，仅仅压入文字
            if (!blockStack.empty()) {
                BlockElement current = blockStack.peek();
                // Closing a text-style tag or url (19) flushes text into its pending element and
                // pops the top style. A break (91) does nothing. Any other tag gives its buffered
                // text to the block's last child or, when the block has no child, to a new run.
                int code = TagCodeMap.lookup.codeOf(tagIndex);
                if (code == 11 || code == 12 || code == 15 || code == 16 || code == 400 || code == 19) {
                    flushText(current);
                    styleStack.pop();
                } else if (91 != code) {
                    final String string = textBuffer.toString();
                    textBuffer.setLength(0);
                    UbbText peek = null;
                    if (current.children.size() != 0) {
                        peek = (UbbText) current.children.get(current.children.size() - 1);
                    }

                    if (StringUtils.hasText(string)) {
                        if (peek != null) {
                            // Text that StringUtils.hasText rejects is dropped, because the buffer
                            // was already cleared above.
                            peek.appendText(string);
                        } else {
                            // No element takes the text, so it becomes a run of its own.
                            textBuffer.append(string);
                            flushText(current);
                        }
                    }
                }
            }

            return;
        }
        // 应该切割
        lastNode = blockStack.pop();
        flushText(lastNode);
        if (!blockStack.empty()) {
            blockStack.peek().addChild(lastNode);
        }
    }


    /**
     * 完成文档内容
     */
    @Override
    public void endDocument() {
        // Blocks still open at the end stay on blockStack and are never added to document.
        if (blockStack.empty()) {
            return;
        }
    }

}
