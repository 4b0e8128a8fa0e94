/*
 * Walks modifier nodes and their delegate chains to act on pointer-input nodes. matches cancels
 * pointer input on each PointerInputModifierNode it reaches. canHandle searches under the first
 * node of kind mask 16 for one that shares pointer input with its siblings; if it finds one, it
 * moves rootBounds.index to the last entry. Both methods use the same walk: a node whose kindSet
 * has bit 0x10 yields its matching delegates, following the first one directly and queuing any
 * others on a NodeList created on demand. dispatchEvent passes hit testing straight through to the
 * node.
 */
package unnamed;

import androidx.compose.ui.node.PointerInputModifierNode;

public final class LocalDescendantVisitor implements EventHandler {
    @Override
    public final boolean matches(ModifierNode modifier) {
        // Created only when a node has two or more matching delegates; a single match is followed
        // without touching the stack.
        NodeList stack = null;
        while (modifier != null) {
            // A pointer-input node is handled here and is not descended into, even if it also has
            // delegates.
            if (modifier instanceof PointerInputModifierNode) {
                ((PointerInputModifierNode) modifier).onCancelPointerInput();
            } else if ((modifier.kindSet & 0x10) != 0 && (modifier instanceof ModifierNode)) {
                ModifierNode child = ((ModifierNode) modifier).delegate;
                int count = 0;
                for (; child != null; child = child.child) {
                    if ((child.kindSet & 0x10) != 0) {
                        count++;
                        if (count == 1) {
                            modifier = child;
                        } else {
                            if (stack == null) {
                                stack = new NodeList(0, new ModifierNode[16]);
                            }
                            // On the second match, the first one, held in modifier, is moved to
                            // the stack as well. With delegates A, B and C this pushes A, B, C in
                            // that order and leaves modifier null.
                            if (modifier != null) {
                                stack.add(modifier);
                                modifier = null;
                            }
                            stack.add(child);
                        }
                    }
                }
                // With exactly one match the walk goes straight on to it. With none or with
                // several, the next node comes from NodeList.pop.
                if (count == 1) continue;
            }
            modifier = NodeList.pop(stack);
        }
        // Always returns false; the walk is run only for its cancelling calls.
        return false;
    }

    @Override
    public final int getPriority() {
        return 16;
    }

    @Override
    public final void dispatchEvent(ContentScale node, long rootBounds, HitResults hitResult, int depth, boolean dispatchIntoTree) {
        node.hitTest(rootBounds, hitResult, depth, dispatchIntoTree);
    }

    @Override
    public final boolean canHandle(HitResults rootBounds, ContentScale hitResult) {
        ModifierNode root = hitResult.nodes.head;
        root.getClass();
        ModifierNode m = root.headOfKind(NodeKinds.mask(16));
        boolean dispatched = false;
        // Nothing is searched unless a node of kind mask 16 exists and is attached. Its node must
        // also be attached; otherwise CoroutineGuard.raise is called with the message.
        if (m != null && m.attached) {
            if (!m.node.attached) {
                CoroutineGuard.raise("visitLocalDescendants called on an unattached node");
            }
            ModifierNode child1 = m.node;
            // When child1's aggregateKindSet lacks bit 0x10, the child chain is not walked at all.
            if ((child1.aggregateKindSet & 0x10) != 0) {
                for (; child1 != null; child1 = child1.child) {
                    if ((child1.kindSet & 0x10) != 0) {
                        ModifierNode modifier = child1;
                        NodeList stack = null;
                        while (modifier != null) {
                            if (modifier instanceof PointerInputModifierNode) {
                                if (((PointerInputModifierNode) modifier).sharePointerInputWithSiblings()) {
                                    dispatched = true;
                                    // Points rootBounds.index at the last entry. The break leaves
                                    // only the inner walk, and the dispatched check below then
                                    // returns true.
                                    rootBounds.index = rootBounds.entries.size - 1;
                                    break;
                                }
                            } else if ((modifier.kindSet & 0x10) != 0 && (modifier instanceof ModifierNode)) {
                                ModifierNode child = ((ModifierNode) modifier).delegate;
                                int count = 0;
                                for (; child != null; child = child.child) {
                                    if ((child.kindSet & 0x10) != 0) {
                                        count++;
                                        if (count == 1) {
                                            modifier = child;
                                        } else {
                                            if (stack == null) {
                                                stack = new NodeList(0, new ModifierNode[16]);
                                            }
                                            if (modifier != null) {
                                                stack.add(modifier);
                                                modifier = null;
                                            }
                                            stack.add(child);
                                        }
                                    }
                                }
                                if (count == 1) continue;
                            }
                            modifier = NodeList.pop(stack);
                        }
                        if (dispatched) {
                            return true;
                        }
                    }
                }
            }
        }
        // Returns false when no such node exists or when none of the pointer-input nodes reached
        // shares input with its siblings.
        return false;
    }

    @Override
    public final boolean isEnabled(ContentScale node) {
        // Every node counts as enabled.
        return true;
    }
}
