package app.flow

/**
 * The input a FlowBuilder's produce step receives; each task casts it to its own request class.
 */
interface TaskRequest
