/*
 * Turns a token list into an executable statement tree using a recursive-descent Parser. compile
 * calls statement() until the tokens run out and wraps the results in a SequenceNode. Statements
 * call expression(), which descends through &&, ==, the relations, subtraction, products and
 * postfix forms down to primary(). Each level builds its node with a ParseContext that records the
 * current token index. Name tokens are turned into expressions by the nameResolver hook. Any parse
 * error throws IllegalArgumentException, prefixed with the compiler's tag and name and suffixed
 * with the token index.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// Compiler from tokens to a function body: statements `{...}`, if/else, for(;;), break, continue,
// return and expression statements; expressions &&, ==, > >= < <=, -, * / %, .field,
// target[key] = value, (..), {key: value}, names, $store paths, strings and numbers.
public class ScriptCompiler {
    /**
     * Hook that maps a list to an object; primary() uses it to turn a one-token sublist into an
     * Expression.
     */
    public interface Invocable {
        Object apply(List list);
    }

    /**
     * The tag and name prefix both the parser's error messages and the warnings from logWarning.
     */
    private final String tag;
    private final String name;
    private final Invocable nameResolver = new NameResolver(this);

    public ScriptCompiler(String tag, String name) {
        this.tag = tag;
        this.name = name;
    }

    /**
     * An empty token list gives an empty SequenceNode. A malformed token anywhere aborts the whole
     * compile with the parser's exception.
     */
    public Statement compile(List<Token> tokens) {
        Parser parser = new Parser(tokens);
        List<Statement> statements = new ArrayList<>();
        while (!parser.atEnd()) {
            statements.add(parser.statement());
        }
        return new SequenceNode(statements);
    }

    // A name (`name`) or a store path (`$name`).
    public static Expression resolveName(ScriptCompiler compiler, List<Token> tokens) {
        // Parses the list's first token, which must be a NAME or the parser throws. The context is
        // fixed at position 0 because only this single token is read.
        String text = compiler.new Parser(tokens).next(Token.Kind.NAME).text;
        // A leading dollar marks a store path: "$count" becomes PathExpression("count"), and
        // "count" becomes NameExpression("count").
        if (text.startsWith("$")) {
            return new PathExpression(text.substring(1), new ParseContext(0));
        }
        return new NameExpression(text, new ParseContext(0));
    }

    /**
     * Logs under the compiler's tag, with the message prefixed by the compiler's name.
     */
    public static void logWarning(ScriptCompiler compiler, String message) {
        AdQualityLogger.warn(compiler.tag, compiler.name + ": " + message);
    }

    private final class Parser {
        private final List<Token> tokens;
        /**
         * Index of the next unread token. Every consuming step advances it, and error messages
         * report it.
         */
        private int pos;

        Parser(List<Token> tokens) {
            this.tokens = tokens;
        }

        boolean atEnd() {
            return pos >= tokens.size();
        }

        /**
         * STRING tokens never match, so a string literal "if" or "}" is not mistaken for a keyword
         * or punctuation.
         */
        private boolean at(String text) {
            return !atEnd() && tokens.get(pos).text.equals(text) && tokens.get(pos).kind != Token.Kind.STRING;
        }

        boolean accept(String text) {
            if (at(text)) {
                pos++;
                return true;
            }
            return false;
        }

        private void expect(String text) {
            if (!accept(text)) {
                throw error("expected " + text);
            }
        }

        /**
         * Consumes one token of the required kind. It throws with the current index if the input
         * has ended or the token is of another kind.
         */
        Token next(Token.Kind kind) {
            if (atEnd() || tokens.get(pos).kind != kind) {
                throw error("expected " + kind);
            }
            return tokens.get(pos++);
        }

        private IllegalArgumentException error(String message) {
            return new IllegalArgumentException(tag + " " + name + ": " + message + " at token " + pos);
        }

        /**
         * Snapshot of the current position for the node about to be built.
         */
        private ParseContext context() {
            return new ParseContext(pos);
        }

        Statement statement() {
            // Reads statements until the closing brace. If the tokens run out first, the nested
            // parse reaches primary() and throws "expected an expression".
            if (accept("{")) {
                List<Statement> statements = new ArrayList<>();
                while (!accept("}")) {
                    statements.add(statement());
                }
                return new SequenceNode(statements);
            }
            if (accept("if")) {
                expect("(");
                Expression condition = expression();
                expect(")");
                Statement whenTrue = statement();
                // An else binds to the nearest if, because a nested if has already taken its own
                // else before this check runs.
                return new ConditionalNode(condition, whenTrue, accept("else") ? statement() : null);
            }
            if (accept("for")) {
                expect("(");
                // Init and step may be empty, but the condition is required. An empty middle
                // clause makes primary() throw "unexpected ;".
                Expression init = at(";") ? null : expression();
                expect(";");
                Expression condition = expression();
                expect(";");
                Expression step = at(")") ? null : expression();
                expect(")");
                return new ForStatement(init, condition, step, statement());
            }
            Statement statement;
            if (accept("break")) {
                statement = new BreakStatement();
            } else if (accept("continue")) {
                statement = new ContinueStatement();
            } else if (accept("return")) {
                // A bare `return;` builds a ReturnStatement with a null expression.
                statement = new ReturnStatement(at(";") ? null : expression());
            } else {
                statement = new ExpressionStatement(expression());
            }
            // break, continue, return and expression statements need a trailing semicolon; blocks,
            // if and for do not.
            expect(";");
            return statement;
        }

        Expression expression() {
            // && binds loosest and folds left, so a && b && c becomes And(And(a, b), c).
            Expression left = equality();
            while (at("&&")) {
                // The context is captured before stepping past the operator, so it points at the
                // && token itself.
                ParseContext context = context();
                pos++;
                left = new LogicalAndExpression(left, equality(), context);
            }
            return left;
        }

        private Expression equality() {
            Expression left = relation();
            while (at("==")) {
                ParseContext context = context();
                pos++;
                left = new ValueComparator(left, relation(), context);
            }
            return left;
        }

        /**
         * Allows at most one comparison per level. In a > b > c the second '>' is left unread, and
         * the enclosing statement then fails with "expected ;".
         */
        private Expression relation() {
            Expression left = difference();
            ParseContext context = context();
            if (accept(">")) {
                return new GreaterThanExpression(left, difference(), context);
            }
            if (accept(">=")) {
                return new GreaterOrEqualExpression(left, difference(), context);
            }
            // < and <= reuse the greater-than nodes with the operands swapped: a < b becomes
            // GreaterThan(b, a), and a <= b becomes GreaterOrEqual(b, a).
            if (accept("<")) {
                return new GreaterThanExpression(difference(), left, context);
            }
            if (accept("<=")) {
                return new GreaterOrEqualExpression(difference(), left, context);
            }
            return left;
        }

        /**
         * Subtraction folds left, so 10 - 4 - 3 parses as (10 - 4) - 3, which gives 3, not 9.
         */
        private Expression difference() {
            Expression left = product();
            while (at("-")) {
                ParseContext context = context();
                pos++;
                left = new SubtractionOperator(left, product(), context);
            }
            return left;
        }

        /**
         * *, / and % share one level, bind tighter than -, and fold left, so 8 / 4 * 2 parses as
         * (8 / 4) * 2.
         */
        private Expression product() {
            Expression left = postfix();
            while (true) {
                ParseContext context = context();
                if (accept("*")) {
                    left = new MultiplicationOperator(left, postfix(), context);
                } else if (accept("/")) {
                    left = new DivisionOperator(left, postfix(), context);
                } else if (accept("%")) {
                    left = new ModuloOperator(left, postfix(), context);
                } else {
                    return left;
                }
            }
        }

        /**
         * Field access repeats, so a.b.c builds Field(Field(a, b), c).
         */
        private Expression postfix() {
            Expression target = primary();
            while (true) {
                ParseContext context = context();
                if (accept(".")) {
                    target = new FieldExpression(target, next(Token.Kind.NAME).text, context);
                } else if (accept("[")) {
                    Expression key = expression();
                    expect("]");
                    expect("=");
                    target = new PutExpression(key, target, expression(), context);
                } else {
                    return target;
                }
            }
        }

        private Expression primary() {
            ParseContext context = context();
            // Running out of tokens where an operand belongs ends here, which also covers unclosed
            // blocks and trailing operators.
            if (atEnd()) {
                throw error("expected an expression");
            }
            Token token = tokens.get(pos);
            if (token.kind == Token.Kind.STRING) {
                pos++;
                return new StringValue(token.text, context);
            }
            if (token.kind == Token.Kind.NUMBER) {
                pos++;
                // A number becomes an anonymous BaseValue subclass holding the parsed Number.
                return new BaseValue<Number>(number(token.text), context) {
                };
            }
            if (token.kind == Token.Kind.NAME) {
                pos++;
                // The resolver receives a one-element sublist view holding just this NAME token.
                return (Expression) nameResolver.apply(tokens.subList(pos - 1, pos));
            }
            if (accept("(")) {
                Expression inner = expression();
                expect(")");
                return new ParenthesizedExpression(inner, context);
            }
            // In operand position braces form a map literal. A statement that starts with '{' is
            // taken as a block first, so a map literal cannot begin an expression statement.
            if (accept("{")) {
                Map<String, Expression> entries = new LinkedHashMap<>();
                while (!accept("}")) {
                    // The key token is read without an end check, so input that ends inside a map
                    // raises the list's IndexOutOfBoundsException. A duplicate key keeps its first
                    // position and takes the later value.
                    String key = tokens.get(pos).kind == Token.Kind.STRING ? next(Token.Kind.STRING).text : next(Token.Kind.NAME).text;
                    expect(":");
                    entries.put(key, expression());
                    // Entries must be separated by commas. A trailing comma before '}' is also
                    // accepted, because the loop checks for '}' before reading the next key.
                    if (!at("}")) {
                        expect(",");
                    }
                }
                return new MapExpression(entries, context);
            }
            throw error("unexpected " + token.text);
        }

        /**
         * Text with a dot becomes a Double; other text is parsed as a long and narrowed when it
         * fits. "42" gives Integer 42, "3000000000" stays Long, and "1.5" gives Double 1.5. Text
         * that is not a valid long, such as "1e5", throws NumberFormatException.
         */
        private Number number(String text) {
            if (text.contains(".")) {
                return Double.valueOf(text);
            }
            long value = Long.parseLong(text);
            // The int cast keeps only the low 32 bits, so the values are equal only when the long
            // lies within int range.
            if (value == (int) value) {
                return (int) value;
            }
            return value;
        }
    }
}
