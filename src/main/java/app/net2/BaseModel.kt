package app.net2

// BaseModel is an empty open base class.
open class BaseModel {
}
