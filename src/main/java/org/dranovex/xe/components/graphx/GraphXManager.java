/*
 * Keeps an XPDL package model in step with edits made on a JGraphX graph. The manager listens to
 * the graph's events: a connected edge gets a new association, message flow or transition built
 * from its two ends, and moved, aligned, resized or folded cells have their geometry and view
 * state written back into graphics info. Cells that come in through postImportCells become pools,
 * lanes, activities or artifacts. Each insert and update method sets the graph controller's
 * update-in-progress flag, calls startUndouableChange, changes the model, passes the changed
 * elements to endUndouableChange, then clears the flag, so one edit becomes one undoable step.
 */
package org.dranovex.xe.components.graphx;

import com.mxgraph.model.mxCell;
import com.mxgraph.model.mxGeometry;
import com.mxgraph.model.mxICell;
import com.mxgraph.util.mxConstants;
import com.mxgraph.util.mxEventObject;
import com.mxgraph.util.mxEventSource;
import com.mxgraph.util.mxPoint;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.dranovex.xe.YqXEManager;
import org.dranovex.xe.base.controller.YqXEController;
import org.dranovex.xe.base.xpdlobjectfactory.XPDLObjectFactory;
import org.dranovex.xe.xpdl.XMLCollection;
import org.dranovex.xe.xpdl.XMLCollectionElement;
import org.dranovex.xe.xpdl.XMLComplexElement;
import org.dranovex.xe.xpdl.XMLConnectorElement;
import org.dranovex.xe.xpdl.XMLElement;
import org.dranovex.xe.xpdl.XMLNodeElement;
import org.dranovex.xe.xpdl.elements.Activities;
import org.dranovex.xe.xpdl.elements.Activity;
import org.dranovex.xe.xpdl.elements.ActivitySet;
import org.dranovex.xe.xpdl.elements.Artifact;
import org.dranovex.xe.xpdl.elements.Artifacts;
import org.dranovex.xe.xpdl.elements.Association;
import org.dranovex.xe.xpdl.elements.Associations;
import org.dranovex.xe.xpdl.elements.Lane;
import org.dranovex.xe.xpdl.elements.Lanes;
import org.dranovex.xe.xpdl.elements.MessageFlow;
import org.dranovex.xe.xpdl.elements.MessageFlows;
import org.dranovex.xe.xpdl.elements.NestedLane;
import org.dranovex.xe.xpdl.elements.NestedLanes;
import org.dranovex.xe.xpdl.elements.NodeGraphicsInfo;
import org.dranovex.xe.xpdl.elements.Pages;
import org.dranovex.xe.xpdl.elements.Participant;
import org.dranovex.xe.xpdl.elements.Performer;
import org.dranovex.xe.xpdl.elements.Performers;
import org.dranovex.xe.xpdl.elements.Pool;
import org.dranovex.xe.xpdl.elements.Pools;
import org.dranovex.xe.xpdl.elements.Role;
import org.dranovex.xe.xpdl.elements.Roles;
import org.dranovex.xe.xpdl.elements.Transition;
import org.dranovex.xe.xpdl.elements.Transitions;
import org.dranovex.xe.xpdl.elements.WorkflowProcess;

public class GraphXManager extends GraphManager implements mxEventSource.mxIEventListener {

    private static final long serialVersionUID = 1L;

    public GraphXManager(GraphX g) {
        super(g);
        // A null event name registers this manager for every event the graph fires, so invoke has
        // to sort the events by name itself.
        graph.addListener(null, this);
    }


    /**
     * The inherited graph field is returned without a cast, so it is already typed as GraphX.
     */
    public GraphX getGraph() {
        return graph;
    }

    @Override
    public void invoke(Object sender, mxEventObject evt) {
        // Repaint and cell-ordering events change no model data, so they are dropped before any
        // other check.
        if (evt.getName().equals("repaint") || evt.getName().equals("orderCells") ||
                evt.getName().equals("cellsOrdered")) {
            return;
        }
        // Nothing is written back while the graph has no XPDL object, while that object is
        // transient, or while the graph reports an initial insert.
        if (getGraph().getXPDLObject() == null || getGraph().getXPDLObject().isTransient() ||
                getGraph().isInitialInsert()) {
            return;
        }
        //connect edge
        if (evt.getName().equals("cellConnected") && (!(Boolean) evt.getProperty("source") ||
                ((mxCell) evt.getProperty("edge")).getValue() instanceof XMLConnectorElement)) {
            // "cellConnected" is handled when the target end is connected, which on a new edge
            // comes after its source end, and when either end of an edge that has an element is
            // moved. That element is then replaced by one made from the current ends, under the
            // same name; an edge with a loose end has none.
            mxCell cell = (mxCell) evt.getProperty("edge");
            // The old element is kept so that its name can be copied onto the element that
            // replaces it, further down.
            Object old = cell.getValue();
            // The old connector is taken out of its parent collection before a new one is built,
            // so one edge never has two connector elements in the model.
            if (old instanceof XMLConnectorElement) {
                ((XMLCollection) ((XMLElement) old).getParent()).remove((XMLElement) old);
            }
            if (cell.getSource() == null || cell.getTarget() == null) {
                return;
            }
            Object source = cell.getSource().getValue();
            Object target = cell.getTarget().getValue();
            // The ends are checked in a fixed order. An artifact at either end gives an
            // association, even when the other end is a pool. Otherwise a pool at either end, or
            // ends in different pools, gives a message flow. Any other edge gives a transition.
            // Example: a task in pool A linked to a task in pool B gives a message flow with
            // bCreateRole false, because neither end is itself a pool.
            if (source instanceof Artifact || target instanceof Artifact) {
                insertAssociation(cell);
            } else if (source instanceof Pool || target instanceof Pool ||
                    !graph.hasSameParentPool(cell.getSource(), cell.getTarget())) {
                insertMessageFlow(cell, source instanceof Pool || target instanceof Pool);
            } else {
                insertTransition(cell);
            }
            // Each insert method has already stored its new element as the edge's value, so this
            // cast reads the replacement and gives it the old name.
            if (old instanceof XMLConnectorElement) {
                ((XMLConnectorElement) cell.getValue()).setName(((XMLConnectorElement) old).getName());
            }
        }
        // A move that clones cells is not written back here. Only foldCells reads the collapse
        // property, so every other event passes collapse as false.
        if ((evt.getName().equals("moveCells") && !(Boolean) evt.getProperty("clone")) ||
                evt.getName().equals("alignCells") ||
                evt.getName().equals("resizeCells") ||
                evt.getName().equals("foldCells")) {
            Object[] cells = (Object[]) evt.getProperty("cells");
            if (cells != null && cells.length > 0) {
                boolean collapse = false;
                if (evt.getName().equals("foldCells")) {
                    collapse = ((Boolean) evt.getProperty("collapse")).booleanValue();
                }
                updateGraphicsInfo(cells, evt.getName(), collapse);
            }
        }
    }

    /**
     * Builds an association between the edge's two ends and stores it both as the edge's value and
     * in the main package's Associations collection.
     */
    public void insertAssociation(mxCell edge) {
        XPDLObjectFactory factory = YqXEManager.getInstance().getXPDLObjectFactory();
        YqXEController controller = YqXEManager.getInstance().getYqXEController();
        Associations associations = controller.getMainPackage().getAssociations();
        Association association = (Association) factory.createXPDLObject(associations, null, false);
        mxICell sourceCell = edge.getSource();
        mxICell targetCell = edge.getTarget();
        // The direction is None when either end is an annotation or an edge, From when the source
        // is a data object, and To otherwise. Example: data object to task gives From, while task
        // to data object gives To.
        if (graph.isAnnotation(sourceCell) || graph.isAnnotation(targetCell) ||
                graph.getModel().isEdge(sourceCell) || graph.getModel().isEdge(targetCell)) {
            association.setAssociationDirectionNone();
        } else if (graph.isDataObject(sourceCell)) {
            association.setAssociationDirectionFrom();
        } else {
            association.setAssociationDirectionTo();
        }

        XMLComplexElement sourceObject = (XMLComplexElement) sourceCell.getValue();
        XMLComplexElement targetObject = (XMLComplexElement) targetCell.getValue();
        // The ends are referred to by the string values of their "Id" attributes, so both cell
        // values must be complex elements that have an Id.
        association.setSource(sourceObject.get("Id").toValue());
        association.setTarget(targetObject.get("Id").toValue());
        edge.setValue(association);

        // The flag is set before the undoable change starts and cleared after it ends. The
        // association is added to its collection only inside that bracket, so the addition is part
        // of the recorded change.
        getGraph().getController().setUpdateInProgress(true);
        controller.startUndouableChange();
        GraphXUtilities.createConnectorGraphicsInfo(association, edge.getStyle(), null, true);
        associations.add(association);
        List<XMLElement> containers = new ArrayList<>();
        containers.add(association);
        controller.endUndouableChange(containers);
        getGraph().getController().setUpdateInProgress(false);
    }

    /**
     * Builds a transition between two activities. invoke calls this only when neither end is an
     * artifact or a pool and both ends share a parent pool, which is why both values are cast to
     * Activity.
     */
    public void insertTransition(mxCell edge) {
        XPDLObjectFactory factory = YqXEManager.getInstance().getXPDLObjectFactory();
        YqXEController controller = YqXEManager.getInstance().getYqXEController();
        org.dranovex.xe.xpdl.elements.Package mainPackage = controller.getMainPackage();
        Activity from = (Activity) edge.getSource().getValue();
        Activity to = (Activity) edge.getTarget().getValue();
        // The edge's parent pool gives the pool, and the pool's process id picks the
        // WorkflowProcess from the main package.
        Pool pool = (Pool) ((mxCell) graph.getParentPool(edge)).getValue();
        WorkflowProcess process = mainPackage.getWorkflowProcess(pool.getProcess());
        Transitions ts = null;
        // The transition goes into the same container as its source activity. If the source's
        // grandparent is the process, it uses the process Transitions. If it is an activity set,
        // it uses the set with that id looked up in the process.
        if (from.getParent().getParent() instanceof WorkflowProcess) {
            ts = process.getTransitions();
        } else if (from.getParent().getParent() instanceof ActivitySet) {
            ActivitySet activitySet = process.getActivitySet(((ActivitySet) from.getParent().getParent()).getId());
            ts = activitySet.getTransitions();
        }
        Transition transition = (Transition) factory.createXPDLObject(ts, null, false);
        // From and To hold the activities' ids, so the transition follows the activities by id and
        // not by reference.
        transition.setFrom(from.getId());
        transition.setTo(to.getId());
        edge.setValue(transition);

        getGraph().getController().setUpdateInProgress(true);
        controller.startUndouableChange();
        GraphXUtilities.createConnectorGraphicsInfo(transition, edge.getStyle(), null, true);
        ts.add(transition);
        List<XMLElement> containers = new ArrayList<>();
        containers.add(transition);
        controller.endUndouableChange(containers);
        getGraph().getController().setUpdateInProgress(false);
    }

    /**
     * Builds a message flow in the package's MessageFlows. When bCreateRole is true, it also makes
     * a new partner link type and adds one role for each end that is itself a pool.
     */
    public void insertMessageFlow(mxCell edge, boolean bCreateRole) {
        XPDLObjectFactory factory = YqXEManager.getInstance().getXPDLObjectFactory();
        YqXEController controller = YqXEManager.getInstance().getYqXEController();
        org.dranovex.xe.xpdl.elements.Package mainPackage = controller.getMainPackage();
        MessageFlows mfs = mainPackage.getMessageFlows();
        MessageFlow messageFlow = (MessageFlow) factory.createXPDLObject(mfs, null, false);
        XMLComplexElement sourceObject = (XMLComplexElement) edge.getSource().getValue();
        XMLComplexElement targetObject = (XMLComplexElement) edge.getTarget().getValue();
        // The source and target are the ends' Id values, the same way associations refer to their
        // ends.
        messageFlow.setSource(sourceObject.get("Id").toValue());
        messageFlow.setTarget(targetObject.get("Id").toValue());
        edge.setValue(messageFlow);

        getGraph().getController().setUpdateInProgress(true);
        controller.startUndouableChange();
        GraphXUtilities.createConnectorGraphicsInfo(messageFlow, edge.getStyle(), null, true);
        mfs.add(messageFlow);
        if (bCreateRole) {
            // The partner link type is created inside the undoable change, so it is undone
            // together with the flow.
            Roles roles = factory.createXPDLObject(mainPackage.getPartnerLinkTypes(), null, true).getRoles();
            if (sourceObject instanceof Pool) {
                // The role is named after the pool. Example: a flow from pool "Orders" to a task
                // adds one role, named "Orders".
                Role role = (Role) roles.generateNewElement();
                role.setName(sourceObject.get("Name").toValue());
                roles.add(role);
            }
            if (targetObject instanceof Pool) {
                Role role = (Role) roles.generateNewElement();
                role.setName(targetObject.get("Name").toValue());
                roles.add(role);
            }
        }
        List<XMLElement> containers = new ArrayList<>();
        containers.add(messageFlow);
        controller.endUndouableChange(containers);
        getGraph().getController().setUpdateInProgress(false);
    }

    /**
     * Writes the geometry of every cell whose value is an XPDL node into its node graphics info.
     * Only the elements that also change view state are passed to endUndouableChange.
     */
    public void updateGraphicsInfo(Object[] cells, String type, boolean collapse) {
        YqXEController controller = YqXEManager.getInstance().getYqXEController();
        getGraph().getController().setUpdateInProgress(true);
        controller.startUndouableChange();
        List<XMLElement> containers = new ArrayList<>();
        if (cells != null && cells.length > 0) {
            for (int i = 0; i < cells.length; i++) {
                if (((mxCell) cells[i]).getValue() instanceof XMLNodeElement) {
                    XMLNodeElement node = (XMLNodeElement) ((mxCell) cells[i]).getValue();
                    GraphXUtilities.updateNodeGraphicsInfo(node, ((mxCell) cells[i]).getGeometry().getRectangle());
                    // Only resize and fold events go on to sync view state. A plain move or align
                    // stops after the geometry update.
                    if (type.equals("resizeCells") || type.equals("foldCells")) {
                        if (graph.isEmbeddedSubFlow(cells[i])) {
                            // The subflow's view is taken from the graph's current fold state of
                            // the cell, not from the collapse argument.
                            if (graph.isFoldedSubFlow(cells[i])) {
                                ((Activity) node).getBlockActivity().setViewCOLLAPSED();
                            } else {
                                ((Activity) node).getBlockActivity().setViewEXPANDED();
                            }
                            containers.add(node);
                        } else if (graph.isPool(cells[i])) {
                            Pool pool = (Pool) node;
                            Iterator iterator = pool.getLanes().toElements().iterator();
                            // The collapse flag sets every lane of the pool invisible or visible.
                            // resizeCells always passes false, so resizing a pool marks all its
                            // lanes visible.
                            if (collapse) {
                                while (iterator.hasNext()) {
                                    Lane lane = (Lane) iterator.next();
                                    NodeGraphicsInfo nodeInfo = GraphXUtilities.getNodeGraphicsInfo(lane);
                                    nodeInfo.setIsVisibleFalse();
                                }
                            } else {
                                while (iterator.hasNext()) {
                                    Lane lane = (Lane) iterator.next();
                                    NodeGraphicsInfo nodeInfo = GraphXUtilities.getNodeGraphicsInfo(lane);
                                    nodeInfo.setIsVisibleTrue();
                                }
                            }
                            // The pool's whole process is recorded as changed, because the lane
                            // graphics info sits under that process and not under the pool.
                            containers.add(getGraph().getXPDLObject().getWorkflowProcess(pool.getProcess()));
                        }
                    }
                }
            }
        }
        controller.endUndouableChange(containers);
        getGraph().getController().setUpdateInProgress(false);
    }

    /**
     * Copies the cell's style string into the model: as the shape of node graphics info, or as the
     * style of connector graphics info. A value of any other kind is still listed as changed, but
     * nothing is written to it.
     */
    public void updateStyle(Object cell) {
        YqXEController controller = YqXEManager.getInstance().getYqXEController();
        getGraph().getController().setUpdateInProgress(true);
        controller.startUndouableChange();
        List<XMLElement> containers = new ArrayList<>();
        XMLElement obj = (XMLElement) ((mxCell) cell).getValue();
        if (obj instanceof XMLNodeElement) {
            NodeGraphicsInfo info = GraphXUtilities.getNodeGraphicsInfo((XMLNodeElement) obj);
            info.setShape(((mxCell) cell).getStyle());
        } else if (obj instanceof XMLConnectorElement) {
            GraphXUtilities.getConnectorGraphicsInfo((XMLConnectorElement) obj).setStyle(((mxCell) cell).getStyle());
        }
        containers.add(obj);
        controller.endUndouableChange(containers);
        getGraph().getController().setUpdateInProgress(false);
    }

    /**
     * The cell's value must be an Activity with a block activity. collapse true sets the view to
     * collapsed and false sets it to expanded.
     */
    public void updateBlockActivityView(Object cell, boolean collapse) {
        YqXEController controller = YqXEManager.getInstance().getYqXEController();
        getGraph().getController().setUpdateInProgress(true);
        controller.startUndouableChange();
        List<XMLElement> containers = new ArrayList<>();
        Activity activity = (Activity) ((mxCell) cell).getValue();
        if (collapse) {
            activity.getBlockActivity().setViewCOLLAPSED();
        } else {
            activity.getBlockActivity().setViewEXPANDED();
        }
        containers.add(activity);
        controller.endUndouableChange(containers);
        getGraph().getController().setUpdateInProgress(false);
    }

    @Override
    public void postImportCells(Object[] cells, double dx, double dy, Object target) {
        // The superclass runs first. Then only the first imported cell decides what is built, and
        // only that cell gets a model element.
        super.postImportCells(cells, dx, dy, target);
        if (cells != null) {
            if (graph.isPool(cells[0])) {
                insertPool(cells[0]);
            } else if (graph.isLane(cells[0])) {
                insertLane(cells[0], target);
            } else if (graph.isActivity(cells[0])) {
                insertActivity(cells[0], target);
            } else if (graph.isArtifact(cells[0])) {
                // Artifacts and data objects both go through insertArtifact, which builds the
                // element from the cell's style.
                insertArtifact(cells[0], target);
            } else if (graph.isDataObject(cells[0])) {
                insertArtifact(cells[0], target);
            }
        }
    }

    /**
     * Creates a pool for an imported cell and backs it with a new workflow process of the default
     * type.
     */
    public void insertPool(Object cell) {
        Map style = graph.getCellStyle(cell);
        XPDLObjectFactory factory = YqXEManager.getInstance().getXPDLObjectFactory();
        YqXEController controller = YqXEManager.getInstance().getYqXEController();
        org.dranovex.xe.xpdl.elements.Package mainPackage = controller.getMainPackage();
        Pools pools = getGraph().getXPDLObject().getPools();
        // The pool is generated and put on the cell before the undoable change starts, but it is
        // added to Pools only inside it.
        Pool pool = (Pool) pools.generateNewElement();
        ((mxCell) cell).setValue(pool);

        getGraph().getController().setUpdateInProgress(true);
        controller.startUndouableChange();
        WorkflowProcess workflowProcess = (WorkflowProcess) factory.createXPDLObject(mainPackage.getWorkflowProcesses(),
                controller.getYqXETypes().getDefaultType(WorkflowProcess.class, null), true);
        // The pool copies the new process's id and name and names that process as its own, so pool
        // and process end up with the same id.
        pool.setId(workflowProcess.getId());
        pool.setName(workflowProcess.getName());
        pool.setProcess(workflowProcess.getId());

        pools.add(pool);
        NodeGraphicsInfo nodeInfo = GraphXUtilities.createNodeGraphicsInfo(pool,
                ((mxCell) cell).getGeometry().getRectangle(), true);
        // The fill and stroke colours come from the resolved style map. The shape, by contrast, is
        // the cell's raw style string taken from the model.
        nodeInfo.setFillColor(style.get(mxConstants.STYLE_FILLCOLOR).toString());
        nodeInfo.setBorderColor(style.get(mxConstants.STYLE_STROKECOLOR).toString());
        nodeInfo.setShape(graph.getModel().getStyle(cell));

        List<XMLElement> containers = new ArrayList<>();
        containers.add(workflowProcess);
        controller.endUndouableChange(containers);
        getGraph().getController().setUpdateInProgress(false);
    }

    /**
     * Creates a lane under a pool, or under a lane. A lane nested in another lane still goes into
     * the pool's top-level Lanes and is linked to its parent by a NestedLane entry.
     */
    public void insertLane(Object cell, Object parent) {
        Map style = graph.getCellStyle(cell);
        XPDLObjectFactory factory = YqXEManager.getInstance().getXPDLObjectFactory();
        YqXEController controller = YqXEManager.getInstance().getYqXEController();
        Pool pool = null;
        Lanes lanes = null;
        Lane lane = null;
        NestedLanes nestedLanes = null;
        NestedLane nestedLane = null;
        if (graph.isPool(parent)) {
            pool = (Pool) ((mxCell) parent).getValue();
            lanes = pool.getLanes();
            lane = (Lane) factory.createXPDLObject(lanes, null, false);
        } else if (graph.isLane(parent)) {
            Lane parentLane = (Lane) ((mxCell) parent).getValue();
            // The parent lane's parent is the Lanes collection, and that collection's parent is
            // the pool.
            pool = (Pool) parentLane.getParent().getParent();
            lanes = pool.getLanes();
            lane = (Lane) factory.createXPDLObject(lanes, null, false);

            nestedLanes = parentLane.getNestedLanes();
            nestedLane = (NestedLane) nestedLanes.generateNewElement();
            // The nested entry points at the new lane by id. It is added to the parent lane only
            // inside the undoable change, after the lane itself.
            nestedLane.setLaneId(lane.getId());
        }
        ((mxCell) cell).setValue(lane);

        getGraph().getController().setUpdateInProgress(true);
        controller.startUndouableChange();
        WorkflowProcess workflowProcess = controller.getMainPackage().getWorkflowProcess(pool.getProcess());
        // Each new lane gets its own new participant in the pool's process, named after that
        // participant's id.
        Participant participant = (Participant) factory.createXPDLObject(workflowProcess.getParticipants(), null, true);
        participant.setName(participant.getId());
        lanes.add(lane);

        Performers performers = lane.getPerformers();
        Performer performer = (Performer) performers.generateNewElement();
        // The lane's performer holds the participant's name. That is how activities placed in the
        // lane later find a performer.
        performer.setValue(participant.getName());
        performers.add(performer);
        if (nestedLanes != null) {
            nestedLanes.add(nestedLane);
        }
        NodeGraphicsInfo nodeInfo = GraphXUtilities.createNodeGraphicsInfo(lane,
                ((mxCell) cell).getGeometry().getRectangle(), true);
        nodeInfo.setFillColor(style.get(mxConstants.STYLE_FILLCOLOR).toString());
        nodeInfo.setBorderColor(style.get(mxConstants.STYLE_STROKECOLOR).toString());
        nodeInfo.setShape(graph.getModel().getStyle(cell));

        List<XMLElement> containers = new ArrayList<>();
        containers.add(lane);
        controller.endUndouableChange(containers);
        getGraph().getController().setUpdateInProgress(false);
    }

    /**
     * Creates an activity whose kind is read from the cell, adds it to the process or to an
     * activity set, and records its graphics info, including lane and offset.
     */
    public void insertActivity(Object cell, Object parent) {
        Map style = graph.getCellStyle(cell);
        XPDLObjectFactory factory = YqXEManager.getInstance().getXPDLObjectFactory();
        YqXEController controller = YqXEManager.getInstance().getYqXEController();
        org.dranovex.xe.xpdl.elements.Package mainPackage = controller.getMainPackage();
        Pool pool = (Pool) ((mxCell) graph.getParentPool(cell)).getValue();
        WorkflowProcess workflowProcess = mainPackage.getWorkflowProcess(pool.getProcess());
        Activities activities = null;
        ActivitySet as;
        // Activities inside an embedded subflow go to its activity set. An attached event goes to
        // the set of the subflow around its host, or to the process when there is none.
        if (graph.isEmbeddedSubFlow(parent) || graph.isAttachedEvent(cell)) {
            if (!graph.isAttachedEvent(cell)) {
                as = workflowProcess.getActivitySet(((Activity) ((mxCell) parent).getValue()).getBlockActivity().getActivitySetId());
                activities = as.getActivities();
            } else {
                // An attached event's parent cell is its host activity. The host's own parent
                // decides whether the event joins a subflow's set.
                if (graph.isEmbeddedSubFlow(((mxCell) parent).getParent())) {
                    as = workflowProcess.getActivitySet(((Activity) ((mxCell) parent).getParent().getValue()).getBlockActivity().getActivitySetId());
                    activities = as.getActivities();
                } else {
                    activities = workflowProcess.getActivities();
                }
            }
        } else {
            activities = workflowProcess.getActivities();
        }

        Activity activity = null;
        if (graph.isEvent(cell)) {
            activity = factory.createEventXPDLObject(activities, ((mxCell) cell).getStyle(), false);
            if (graph.isAttachedEvent(cell)) {
                // The attached event's intermediate event targets its host by the host's id.
                activity.getActivityEvent().getEventTypes().getIntermediateEvent().
                        setTarget(((XMLCollectionElement) ((mxCell) parent).getValue()).getId());
            }
        } else if (graph.isTask(cell)) {
            activity = factory.createTaskXPDLObject(activities, ((mxCell) cell).getStyle(), false);
        } else if (graph.isGateway(cell)) {
            activity = factory.createGatewayXPDLObject(activities, ((mxCell) cell).getStyle(), false);
        } else if (graph.isReferenceActivity(cell)) {
            activity = factory.createReferenceXPDLObject(activities, false);
        } else if (graph.isSubFlow(cell)) {
            activity = factory.createSubflowXPDLObject(activities, ((mxCell) cell).getStyle(), false);
        } else if (graph.isEmbeddedSubFlow(cell)) {
            activity = factory.createEmbeddedSubflowXPDLObject(activities, ((mxCell) cell).getStyle(), false);
        } else if (graph.isNoImplActivity(cell)) {
            activity = factory.createXPDLObject(activities, "ACTIVITY_NO", false);
        }
        ((mxCell) cell).setValue(activity);

        getGraph().getController().setUpdateInProgress(true);
        controller.startUndouableChange();
        // A new embedded subflow gets a new activity set of its own, made inside the undoable
        // change. Its id is stored in the block activity so that later children can find the set.
        if (graph.isEmbeddedSubFlow(cell)) {
            as = (ActivitySet) factory.createXPDLObject(workflowProcess.getActivitySets(), null, true);
            // Only the exact style "adHocEmbeddedSubflow" makes the set ad hoc with parallel
            // ordering.
            if (((mxCell) cell).getStyle().equals("adHocEmbeddedSubflow")) {
                as.setAdHocTrue();
                as.setAdHocOrderingParallel();
            }
            activity.getBlockActivity().setActivitySetId(as.getId());
        }
        activities.add(activity);
        int activityType = activity.getActivityType();
        // activity types that take a performer from their lane
        if (activityType == 1 ||
                activityType == 17 ||
                activityType == 16 ||
                activityType == 12) {
            // The lane is found by the id of the enclosing lane cell in the pool's Lanes. The
            // value of its first performer is copied into a new performer made in the activity's
            // Performers.
            String laneId = ((Lane) ((mxCell) graph.getParentLane(cell)).getValue()).getId();
            Lane lane = pool.getLanes().getLane(laneId);
            Performers performers = lane.getPerformers();
            Performer performer = (Performer) performers.get(0); // we use the first performer by default
            Performer pf = (Performer) factory.createXPDLObject(activity.getPerformers(), null, true);
            pf.setValue(performer.toValue());
        }
        NodeGraphicsInfo nodeInfo = GraphXUtilities.createNodeGraphicsInfo(activity,
                ((mxCell) cell).getGeometry().getRectangle(), true);
        nodeInfo.setFillColor(style.get(mxConstants.STYLE_FILLCOLOR).toString());
        nodeInfo.setBorderColor(style.get(mxConstants.STYLE_STROKECOLOR).toString());
        // The lane id is recorded only when the direct parent is a lane. An activity nested in a
        // subflow gets no lane id here.
        if (graph.isLane(parent)) {
            nodeInfo.setLaneId(((Lane) ((mxCell) parent).getValue()).getId());
        }
        if (graph.isAttachedEvent(cell)) {
            // An attached event stores its offset from the host. When the host sits in a lane, the
            // event takes the host's lane id.
            nodeInfo.setOffset(((mxCell) cell).getGeometry().getOffset().getPoint());
            if (graph.isLane(((mxCell) parent).getParent())) {
                nodeInfo.setLaneId(GraphXUtilities.getLaneId((XMLNodeElement) ((mxCell) parent).getValue()));
            }

        }
        nodeInfo.setShape(graph.getModel().getStyle(cell));

        List<XMLElement> containers = new ArrayList<>();
        containers.add(activity);
        controller.endUndouableChange(containers);
        getGraph().getController().setUpdateInProgress(false);
    }

    /**
     * Creates an artifact from the cell's style in the package-level Artifacts, whatever container
     * the cell was dropped on.
     */
    public void insertArtifact(Object cell, Object parent) {
        Map style = graph.getCellStyle(cell);
        XPDLObjectFactory factory = YqXEManager.getInstance().getXPDLObjectFactory();
        YqXEController controller = YqXEManager.getInstance().getYqXEController();
        org.dranovex.xe.xpdl.elements.Package mainPackage = controller.getMainPackage();
        Artifacts artifacts = mainPackage.getArtifacts();
        Artifact artifact = factory.createXPDLObject(artifacts, ((mxCell) cell).getStyle(), false);
        ((mxCell) cell).setValue(artifact);

        getGraph().getController().setUpdateInProgress(true);
        controller.startUndouableChange();
        artifacts.add(artifact);
        NodeGraphicsInfo nodeInfo = GraphXUtilities.createNodeGraphicsInfo(artifact,
                ((mxCell) cell).getGeometry().getRectangle(), true);
        nodeInfo.setFillColor(style.get(mxConstants.STYLE_FILLCOLOR).toString());
        nodeInfo.setBorderColor(style.get(mxConstants.STYLE_STROKECOLOR).toString());
        // Only data objects record a lane id, and only when they are dropped directly on a lane.
        if (graph.isDataObject(cell) && graph.isLane(parent)) {
            nodeInfo.setLaneId(((Lane) ((mxCell) parent).getValue()).getId());
        }
        nodeInfo.setShape(graph.getModel().getStyle(cell));

        List<XMLElement> containers = new ArrayList<>();
        containers.add(artifact);
        controller.endUndouableChange(containers);
        getGraph().getController().setUpdateInProgress(false);
    }

    /**
     * Stored points are every control point, then the geometry x/y, then the offset, which is
     * (0,0) when absent. Example: points (10,20),(30,40) with x=5, y=6 and no offset store
     * (10,20),(30,40),(5,6),(0,0).
     */
    public void updateEdgePosition(Object cell) {
        getGraph().getController().setUpdateInProgress(true);
        YqXEController controller = YqXEManager.getInstance().getYqXEController();
        controller.startUndouableChange();
        XMLConnectorElement edge = (XMLConnectorElement) ((mxCell) cell).getValue();
        // The geometry comes from the graph, not from the cell directly, and an edge without an
        // offset is given (0,0) so the stored list has a fixed tail.
        mxGeometry cellGeometry = getGraph().getCellGeometry(cell);
        List points = cellGeometry.getPoints();
        mxPoint offset = cellGeometry.getOffset();
        mxPoint position = new mxPoint(cellGeometry.getX(), cellGeometry.getY());
        if (offset == null) {
            offset = new mxPoint(0, 0);
        }
        List<mxPoint> newPoints = new ArrayList<>();

        if (points != null) {
            newPoints.addAll(points);
        }
        newPoints.add(position);

        newPoints.add(offset);
        // The built list replaces the connector graphics info, so the edge's previous stored
        // points are not kept.
        GraphXUtilities.updateConnectorGraphicsInfo(edge, GraphXUtilities.convertToPointList(newPoints));
        List<XMLElement> containers = new ArrayList<>();
        containers.add(edge);
        controller.endUndouableChange(containers);
        getGraph().getController().setUpdateInProgress(false);
    }

    /**
     * With incre true, a new page is created in Pages. With false, the last page is removed.
     */
    public void insertPage(boolean incre) {
        XPDLObjectFactory factory = YqXEManager.getInstance().getXPDLObjectFactory();
        YqXEController controller = YqXEManager.getInstance().getYqXEController();
        org.dranovex.xe.xpdl.elements.Package mainPackage = controller.getMainPackage();

        Pages pages = mainPackage.getPages();
        getGraph().getController().setUpdateInProgress(true);
        controller.startUndouableChange();
        if (incre) {
            factory.createXPDLObject(pages, null, true);
        } else {
            pages.remove(pages.size() - 1);
        }
        List<XMLElement> containers = new ArrayList<>();
        // The whole main package is reported as changed, since adding or removing a page affects
        // the package's Pages collection.
        containers.add(mainPackage);
        controller.endUndouableChange(containers);
        getGraph().getController().setUpdateInProgress(false);
    }
}
